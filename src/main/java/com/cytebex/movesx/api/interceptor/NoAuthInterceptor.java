/*
 * OkHttp interceptor that copies each request through HeaderHelper, adding a User-Agent and an
 * Authorization header whose value is the device id given at construction.
 */
package com.cytebex.movesx.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NoAuthInterceptor implements Interceptor {

    private final String TAG = NoAuthInterceptor.class.getSimpleName();

    private HeaderHelper headerHelper;
    private String deviceId;

    public NoAuthInterceptor(HeaderHelper headerHelper, String deviceId){

        this.headerHelper = headerHelper;
        this.deviceId = deviceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = this.headerHelper.getHeader(original, this.deviceId);

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

}
