/*
 * Implements the foot-point model by building a request on FootPointApiManager for each call and
 * enqueuing it, so every method returns before any result exists. Each method wraps the caller's
 * ApiRequestCallback in an APICallback adapter: a response hands its body straight to
 * onRequestSuccess, and failure calls onRequestFail with no details. All four methods share the
 * one manager supplied through the constructor.
 */
package com.cytebex.movesx.model.footpoint;

import retrofit2.Call;
import retrofit2.Response;

import com.cytebex.movesx.api.APICallback;
import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.api.footpoint.FootPointApiManager;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FootPointModel implements FootPointContract.Model {
    /**
     * Set once in the constructor; a null manager would only surface as a NullPointerException at
     * the first request.
     */
    private FootPointApiManager footPointApiManager;

    public FootPointModel(FootPointApiManager footPointApiManager) {
        this.footPointApiManager = footPointApiManager;
    }

    @Override
    public void fastLogin(String deviceId, String language, String timeZone,
                          final ApiRequestCallback<FaseLoginResponse> callback) {
        footPointApiManager.fastLogin(deviceId, language, timeZone).enqueue(new APICallback<FaseLoginResponse>() {
            @Override
            public void response(Call<FaseLoginResponse> call, Response<FaseLoginResponse> response) {
                // Retrofit gives a null body for a non-2xx HTTP response, and the body is passed
                // on unchecked, so onRequestSuccess can receive null if such a response reaches
                // this method.
                FaseLoginResponse body = response.body();
                callback.onRequestSuccess(body);
            }

            @Override
            public void failure() {
                // failure carries no arguments, so the caller cannot tell a network error from any
                // other cause.
                callback.onRequestFail();
            }
        });
    }

    @Override
    public void loadBoardData(BoardDataRequest request,
                              final ApiRequestCallback<BoardDataResponse> callback) {
        footPointApiManager.loadBoardData(request)
                .enqueue(new APICallback<BoardDataResponse>() {
                    @Override
                    public void response(Call<BoardDataResponse> call, Response<BoardDataResponse> response) {
                        callback.onRequestSuccess(response.body());
                    }

                    @Override
                    public void failure() {
                        callback.onRequestFail();
                    }
                });
    }

    @Override
    public void uploadPointData(String data,
                                final ApiRequestCallback<UploadPointResponse> callback) {

        // The string becomes the content of a form part named "file" with filename
        // "segments.json", so it is uploaded as a file rather than a plain text field; with no
        // charset in the media type, OkHttp encodes it as UTF-8.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "segments.json",
                RequestBody.create(MediaType.parse("multipart/form-data"), data));

        footPointApiManager.uploadPointData(body).enqueue(new APICallback<UploadPointResponse>() {
            @Override
            public void response(Call<UploadPointResponse> call, Response<UploadPointResponse> response) {
                callback.onRequestSuccess(response.body());
            }

            @Override
            public void failure() {
                callback.onRequestFail();
            }
        });
    }

    @Override
    public void getStoryLine(String date, final ApiRequestCallback<StoryLineResponse> callback) {
        // The date string goes into the request as given; no formatting or validation happens
        // here.
        footPointApiManager.getStoryLine(date).enqueue(new APICallback<StoryLineResponse>() {
            @Override
            public void response(Call<StoryLineResponse> call, Response<StoryLineResponse> response) {
                callback.onRequestSuccess(response.body());
            }

            @Override
            public void failure() {
                callback.onRequestFail();
            }
        });
    }
}
