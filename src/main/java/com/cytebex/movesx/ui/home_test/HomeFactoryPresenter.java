/*
 * Builds the shared model once at construction. Every create call makes a new HomePresenter around
 * that same model instance.
 */
package com.cytebex.movesx.ui.home_test;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class HomeFactoryPresenter implements IntfFactoryPresenter<HomePresenter> {

    private HomePresenterModel model;

    public HomeFactoryPresenter(Context context) {
        model = new HomeFactoryPresenterModel(context).create();
    }

    @Override
    public HomePresenter create() {
        return new HomePresenter(model);
    }
}
