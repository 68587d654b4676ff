/*
 * Presenter contract: attach or detach a view, supply a null-object view, and release resources.
 */
package com.cytebex.movesx.base;

public interface IntfPresenter<V extends IntfView> {
    V getView();
    V getNullView();
    void onViewAttached(V view);
    void onViewDetached();
    void onDestroy();
}
