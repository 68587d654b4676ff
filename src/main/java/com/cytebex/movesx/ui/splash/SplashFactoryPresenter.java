/*
 * Builds splash presenters: the model is made once in the constructor, and every create call hands
 * that same model to a new presenter, which attaches itself to it.
 */
package com.cytebex.movesx.ui.splash;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class SplashFactoryPresenter implements IntfFactoryPresenter<SplashPresenter> {

    private SplashPresenterModel model;

    public SplashFactoryPresenter(Context context) {
        this.model = new SplashFactoryPresenterModel(context).create();
    }

    @Override
    public SplashPresenter create() {
        return new SplashPresenter(this.model);
    }
}
