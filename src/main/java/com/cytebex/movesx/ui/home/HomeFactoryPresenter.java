/*
 * Builds the home presenter. The model is made once per factory, in the constructor, and every
 * create() wraps that same model in a new HomePresenter, which attaches itself to it.
 */
package com.cytebex.movesx.ui.home;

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
