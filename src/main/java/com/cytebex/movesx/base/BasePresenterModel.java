/*
 * Model base holding a back reference to its presenter. getPresenter falls back to the subclass's
 * getNullPresenter() before any attach or after detachPresenter; subclasses supply onDestroy.
 */
package com.cytebex.movesx.base;

public abstract class BasePresenterModel<P extends IntfPresenter> implements IntfPresenterModel<P> {

    private final String TAG = BasePresenterModel.class.getSimpleName();

    private P presenter;

    @Override
    public void attachPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void detachPresenter() {
        this.presenter = null;
    }

    @Override
    public P getPresenter() {
        return presenter == null ? getNullPresenter() : presenter;
    }
}
