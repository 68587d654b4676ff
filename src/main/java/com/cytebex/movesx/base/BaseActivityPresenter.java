/*
 * Activity presenter base that stores the attached view and, while none is attached, hands out the
 * subclass's getNullView() object, so callers can call view methods without null checks.
 */
package com.cytebex.movesx.base;

import android.support.annotation.NonNull;

public abstract class BaseActivityPresenter<V extends IntfActivityView> implements IntfActivityPresenter<V> {

    protected String TAG = BaseActivityPresenter.class.getSimpleName();

    private V view;

    @NonNull
    @Override
    public V getView() {
        return this.view == null ? getNullView() : this.view;
    }

    @Override
    public void onViewAttached(V view) {
        this.view = view;
    }

    @Override
    public void onViewDetached() {
        view = null;
    }
}
