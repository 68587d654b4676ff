package com.cytebex.movesx.api.footpoint;

import android.content.Context;

import b.a.a.a_2;
import b.m;
import b.o;

import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.api.interceptor.InterceptorFactory;
import com.google.gson.f;
import com.google.gson.g;

public class FootPointApiManagerFactory {

    /**
     * Ends in "/" as retrofitBuild requires; without it, building throws IllegalArgumentException.
     */
    private final String baseUrl = "https://api.app.example/";
    private m.a_2 retrofitBuilder;

    private AuthInterceptor authInterceptor;

    public FootPointApiManagerFactory(Context context){

        f gson  = new g()
                        .a();

        // Build
        retrofitBuilder = new m.a_2();
        // This factory has one builder, so every manager from create() shares it and this
        // converter registration.
        retrofitBuilder.d.add(o.a(new a_2(gson), "factory == null"));


        InterceptorFactory interceptorFactory = new InterceptorFactory();
        authInterceptor = interceptorFactory.getAuthInterceptor();
    }

    public FootPointApiManager create(){

        return new FootPointApiManager(baseUrl, retrofitBuilder, authInterceptor);

    }
}
