/*
 * Fragment presenter base that keeps the attached view and substitutes the subclass's
 * getNullView() whenever the view field is null.
 */
package com.cytebex.movesx.base;

public abstract class BaseFragmentPresenter<V extends IntfView> implements IntfPresenter<V> {

    protected String TAG = BaseFragmentPresenter.class.getSimpleName();

    private V view;

    @Override
    public V getView() {
        return view==null?getNullView():view;
    }

    @Override
    public void onViewAttached(V view) {
        this.view = view;
    }

    @Override
    public void onViewDetached() {

    }
}
