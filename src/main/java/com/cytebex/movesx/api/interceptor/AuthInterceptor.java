/*
 * OkHttp interceptor that rebuilds each outgoing request through HeaderHelper. It adds a
 * User-Agent and a Bearer Authorization header built from a mutable token. The token is read anew
 * on every request, so setToken and unsetToken affect later calls without rebuilding clients.
 */
package com.cytebex.movesx.api.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    private final String TAG = AuthInterceptor.class.getSimpleName();

    private HeaderHelper headerHelper;
    private static final String authTokenPrefixBearer = "Bearer";
    private String authToken;

    AuthInterceptor(HeaderHelper headerHelper){

        this.headerHelper = headerHelper;
    }

    public String getAuthorization(){

        // With token "abc" this yields "Bearer abc".
        return String.format("%s %s", authTokenPrefixBearer, authToken);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        // Request customization: add request headers
        String authorization = this.getAuthorization();
        // Requests are immutable, so the headers go onto a copy's builder, and the rebuilt request
        // is the one that proceeds down the chain.
        Request.Builder requestBuilder = this.headerHelper.getHeader(original, authorization);

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    public void setToken(String token){

        this.authToken = token;
    }

    public String getToken(){

        return this.authToken;
    }

    public void unsetToken(){

        this.authToken = null;
    }

}
