package com.cytebex.movesx.api.footpoint;

import b.b_2;
import b.j;
import b.m;
import b.m$1;
import b.o;

import com.cytebex.movesx.api.BaseApiManager;
import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

/**
 * Implements FootPointService by delegating each call to a newly created proxy of the same
 * interface.
 */
public class FootPointApiManager extends BaseApiManager
                                 implements FootPointService {

    private static final String TAG = "FootPointApiManager";

    private FootPointService service;

    FootPointApiManager(String baseUrl,
                       m.a_2 builder,
                       AuthInterceptor interceptor){

        // Timeout 1 * 60 * 1000 = 60000 ms, one minute for read and connect.
        super(baseUrl, builder, 1 * 60 * 1000);

        this.setInterceptor(interceptor);
    }

    @Override
    public <S> S createService(Class<S> serviceClass, String token) {

        return null;
    }

    @Override
    public OkHttpClient.Builder buildHttpClient() {

        return this.getHttpBuilder();
    }

    @Override
    public <S> S createService(Class<S> serviceClass) {

        // Rebuilds the client and the retrofit field on every call, and overwrites the shared
        // builder's URL and client fields.
        this.retrofitBuild(buildHttpClient());

        m retrofit = this.retrofit;
        o.a(serviceClass);

        // validate the service methods up front when requested
        if (retrofit.f) {
            j platform = j.a();
            // Only methods declared directly on serviceClass are checked; inherited ones are not.
            for (Method method : serviceClass.getDeclaredMethods()) {
                if (!platform.a(method)) {
                    retrofit.a(method);
                }
            }
        }

        // Unchecked cast; the proxy implements only serviceClass and hands each call to the m$1
        // handler.
        return (S) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass},
                new m$1(retrofit, serviceClass));
    }

    private FootPointService getService(){

        return this.createService(FootPointService.class);
    }

    @Override
    public b_2<BoardDataResponse> loadBoardData(BoardDataRequest body) {

        // Each request gets a new service, so the field only ever holds the latest one.
        this.service = this.getService();

        return this.service.loadBoardData(body);
    }

    @Override
    public b_2<UploadPointResponse> uploadPointData(MultipartBody.Part file) {

        this.service = this.getService();

        return this.service.uploadPointData(file);
    }

    @Override
    public b_2<FaseLoginResponse> fastLogin(String deviceId, String language, String timeZone) {

        this.service = this.getService();

        return this.service.fastLogin(deviceId, language, timeZone);
    }

    @Override
    public b_2<StoryLineResponse> getStoryLine(String dateStr) {

        this.service = this.getService();

        return this.service.getStoryLine(dateStr);
    }
}
