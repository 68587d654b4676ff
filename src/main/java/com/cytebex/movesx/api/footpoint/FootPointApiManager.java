/*
 * Exposes the FootPointService endpoints by delegating each call to a Retrofit-generated proxy.
 * Every endpoint method rebuilds the OkHttpClient and Retrofit instance through createService,
 * stores the fresh proxy in service, and returns its Call without executing it. The constructor is
 * package-private, so instances come from FootPointApiManagerFactory.
 */
package com.cytebex.movesx.api.footpoint;

import retrofit2.Call;
import retrofit2.Retrofit;

import com.cytebex.movesx.api.BaseApiManager;
import com.cytebex.movesx.api.interceptor.AuthInterceptor;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public class FootPointApiManager extends BaseApiManager
                                 implements FootPointService {

    private static final String TAG = "FootPointApiManager";

    private FootPointService service;

    FootPointApiManager(String baseUrl,
                       Retrofit.Builder builder,
                       AuthInterceptor interceptor){

        // 1 * 60 * 1000 = 60000 ms, used for both the read and connect timeouts.
        super(baseUrl, builder, 1 * 60 * 1000);

        // Must happen before any endpoint call, since getHttpBuilder adds the interceptor only
        // while building the client.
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

        // Runs on every call and overwrites retrofit; retrofitBuild also sets the base URL and
        // client on the Retrofit builder shared with the factory.
        this.retrofitBuild(buildHttpClient());

        return this.retrofit.create(serviceClass);
    }

    private FootPointService getService(){

        return this.createService(FootPointService.class);
    }

    @Override
    public Call<BoardDataResponse> loadBoardData(BoardDataRequest body) {

        this.service = this.getService();

        return this.service.loadBoardData(body);
    }

    @Override
    public Call<UploadPointResponse> uploadPointData(MultipartBody.Part file) {

        this.service = this.getService();

        return this.service.uploadPointData(file);
    }

    @Override
    public Call<FaseLoginResponse> fastLogin(String deviceId, String language, String timeZone) {

        this.service = this.getService();

        return this.service.fastLogin(deviceId, language, timeZone);
    }

    @Override
    public Call<StoryLineResponse> getStoryLine(String dateStr) {

        this.service = this.getService();

        return this.service.getStoryLine(dateStr);
    }
}
