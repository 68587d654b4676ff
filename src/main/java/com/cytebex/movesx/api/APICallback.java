package com.cytebex.movesx.api;

import b.b_2;
import b.d;
import b.l;

import com.cytebex.movesx.model.response.BaseResponse;
import com.google.gson.f;
import com.google.gson.g;

/**
 * Base for request callbacks: onResponse always passes the response to response(), and onFailure
 * calls failure(), so subclasses implement only those two.
 */
public abstract class APICallback<T extends BaseResponse> implements d<T>{

    private final String TAG = APICallback.class.getSimpleName();

    protected APICallback() {}

    public abstract void response(b_2<T> call, l<T> response);

    public abstract void failure();

    @Override
    public void onResponse(b_2<T> call, l<T> response) {

        String.format("RequestSuccess %s", response);

        g gsonBuilder = new g();
        gsonBuilder.a = true;

        f gson = gsonBuilder.a();

        gson.a(response.a);

        this.response(call, response);
    }

    @Override
    public void onFailure(b_2<T> call, Throwable t) {
        this.failure();
    }
}
