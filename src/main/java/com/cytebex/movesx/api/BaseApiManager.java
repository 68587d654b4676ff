package com.cytebex.movesx.api;

import b.a_2;
import b.m;
import b.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client and request setup that subclasses use to create services; the interceptor
 * must be set before getHttpBuilder runs.
 */
public abstract class BaseApiManager implements IntfAPI{

    private static final String TAG = "BaseApiManager";

    protected final String baseUrl;
    private m.a_2 retrofitBuilder;
    protected Interceptor interceptor;
    private long timeout;

    protected m retrofit;


    public BaseApiManager(String baseUrl, m.a_2 retrofitBuilder, long timeout){

        this.baseUrl = baseUrl;
        this.retrofitBuilder = retrofitBuilder;
        this.timeout = timeout;
    }


    protected abstract <S> S createService(Class<S> serviceClass);
    protected abstract <S> S createService(Class<S> serviceClass, String token);

    protected <S> S createService(Class<S> serviceClass, String username, String password) {

        String authToken = Credentials.basic(username, password);
        return this.createService(serviceClass, authToken);
    }

    protected OkHttpClient.Builder getHttpBuilder(){

        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder();

        // The same timeout, in milliseconds, applies to read and connect; 60000 gives one minute
        // each.
        httpClient.readTimeout(timeout, TimeUnit.MILLISECONDS);
        httpClient.connectTimeout(timeout, TimeUnit.MILLISECONDS);

        // Without an interceptor, this builder adds no headers of its own.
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

        // base URL
        o.a(baseUrl, "baseUrl == null");
        // parse returns null rather than throwing on malformed input, hence the explicit check.
        HttpUrl url = HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal URL: ".concat(String.valueOf(baseUrl)));
        }
        o.a(url, "baseUrl == null");
        List<String> pathSegments = url.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: ".concat(String.valueOf(url)));
        }
        retrofitBuilder.c = url;

        // client
        retrofitBuilder.b_4 = o.a((Call.Factory) o.a(client, "client == null"), "factory == null");

        // build
        if (retrofitBuilder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = retrofitBuilder.b_4 == null ? new OkHttpClient() : retrofitBuilder.b_4;
        Executor callbackExecutor = retrofitBuilder.f == null ? retrofitBuilder.a.b() : retrofitBuilder.f;

        // Both lists are copies, so repeated builds on the shared builder never grow its own
        // lists.
        List callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
        callAdapterFactories.add(retrofitBuilder.a.a(callbackExecutor));

        List converterFactories = new ArrayList<>(retrofitBuilder.d.size() + 1);
        // The a_2 converter goes first, ahead of every converter registered on the builder.
        converterFactories.add(new a_2());
        converterFactories.addAll(retrofitBuilder.d);

        this.retrofit = new m(callFactory, retrofitBuilder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor, retrofitBuilder.g);
    }

    private void addLogging(OkHttpClient.Builder httpClient){
    }

    protected void setInterceptor(Interceptor interceptor){

        this.interceptor = interceptor;
    }
}
