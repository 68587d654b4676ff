/*
 * Shared base for API managers: it holds a base URL, a Retrofit builder, an optional interceptor
 * and one timeout, and builds a Retrofit instance from them. Subclasses set the interceptor first,
 * then pass a builder from getHttpBuilder into retrofitBuild. retrofitBuild stores the result in
 * retrofit for createService to use.
 */
package com.cytebex.movesx.api;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class BaseApiManager implements IntfAPI{

    private static final String TAG = "BaseApiManager";

    protected final String baseUrl;
    private Retrofit.Builder retrofitBuilder;
    protected Interceptor interceptor;
    private long timeout;

    protected Retrofit retrofit;


    public BaseApiManager(String baseUrl, Retrofit.Builder retrofitBuilder, long timeout){

        this.baseUrl = baseUrl;
        this.retrofitBuilder = retrofitBuilder;
        this.timeout = timeout;
    }


    protected abstract <S> S createService(Class<S> serviceClass);
    protected abstract <S> S createService(Class<S> serviceClass, String token);

    /**
     * Turns the credentials into an HTTP Basic header value with OkHttp's Credentials.basic and
     * hands it to the token variant of createService.
     */
    protected <S> S createService(Class<S> serviceClass, String username, String password) {

        String authToken = Credentials.basic(username, password);
        return this.createService(serviceClass, authToken);
    }

    protected OkHttpClient.Builder getHttpBuilder(){

        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder();

        // The same millisecond value bounds both reading and connecting, so 60000 gives 60 seconds
        // each.
        httpClient.readTimeout(timeout, TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(timeout, TimeUnit.MILLISECONDS);

        // The interceptor is read at build time, so setInterceptor must run before this.
        if (interceptor != null) {
            httpClient.addInterceptor(interceptor);

        }

        return httpClient;
    }

    protected abstract OkHttpClient.Builder buildHttpClient();

    protected void retrofitBuild(OkHttpClient.Builder httpClient){

        // logging
        addLogging(httpClient);

        OkHttpClient client = httpClient.build();

        this.retrofit = retrofitBuilder.baseUrl(baseUrl).client(client).build();
    }

    private void addLogging(OkHttpClient.Builder httpClient){
    }

    protected void setInterceptor(Interceptor interceptor){

        this.interceptor = interceptor;
    }
}
