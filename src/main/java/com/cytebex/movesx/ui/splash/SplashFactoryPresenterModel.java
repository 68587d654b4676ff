/*
 * Factory that returns a new, empty splash model on each create call; the Context given to its
 * constructor is not stored.
 */
package com.cytebex.movesx.ui.splash;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;

public class SplashFactoryPresenterModel implements IntfFactoryModel<SplashPresenterModel> {


    SplashFactoryPresenterModel(Context context) {
    }

    @Override
    public SplashPresenterModel create() {
        return new SplashPresenterModel();
    }
}
