/*
 * Builds FootPointApiManager instances that share one Gson-backed Retrofit builder and the auth
 * interceptor cached by InterceptorFactory.
 */
package com.cytebex.movesx.api.footpoint;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.api.interceptor.InterceptorFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class FootPointApiManagerFactory {

    /**
     * Comes from the movesx.api.url system property, with a built-in default. Retrofit needs a
     * trailing slash so that the relative endpoint paths resolve beneath it.
     */
    private final String baseUrl = System.getProperty("movesx.api.url", "https://api.app.example/");
    private Retrofit.Builder retrofitBuilder;

    private AuthInterceptor authInterceptor;

    public FootPointApiManagerFactory(Context context){

        Gson gson  = new GsonBuilder()
                        .create();

        // Build
        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));


        InterceptorFactory interceptorFactory = new InterceptorFactory();
        // InterceptorFactory caches this in a static field, so every manager from every factory
        // shares this interceptor and its token.
        authInterceptor = interceptorFactory.getAuthInterceptor();
    }

    public FootPointApiManager create(){

        return new FootPointApiManager(baseUrl, retrofitBuilder, authInterceptor);

    }
}
