/*
 * Adapts Retrofit's Callback into two abstract hooks. Every HTTP response, error status codes
 * included, goes to response(). Transport or conversion failures go to failure(), and the
 * Throwable is dropped.
 */
package com.cytebex.movesx.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cytebex.movesx.model.response.BaseResponse;

public abstract class APICallback<T extends BaseResponse> implements Callback<T>{

    private final String TAG = APICallback.class.getSimpleName();

    protected APICallback() {}

    public abstract void response(Call<T> call, Response<T> response);

    public abstract void failure();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        this.response(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        this.failure();
    }
}
