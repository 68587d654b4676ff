/*
 * Generic listener that receives a result of type T on success and nothing on failure.
 */
package com.cytebex.movesx.api;

public interface ApiRequestCallback<T> {
    void onRequestSuccess(T result);
    void onRequestFail();
}
