/*
 * Model for the splash screen that holds no data and does no work. Its only content is
 * getNullPresenter, which returns a presenter whose methods do nothing and whose two view getters
 * return null.
 */
package com.cytebex.movesx.ui.splash;

import com.cytebex.movesx.base.BasePresenterModel;

public class SplashPresenterModel extends BasePresenterModel<SplashContract.Presenter>
        implements SplashContract.Model {

    private static final String TAG = SplashPresenterModel.class.getSimpleName();

    public SplashPresenterModel() {

    }

    /**
     * The returned presenter ignores every lifecycle and navigation callback, and both getView and
     * getNullView return null rather than a View.
     */
    @Override
    public SplashContract.Presenter getNullPresenter() {
        return new SplashContract.Presenter() {
            @Override
            public SplashContract.View getNullView() {
                return null;
            }

            @Override
            public SplashContract.View getView() {
                return null;
            }

            @Override
            public void onNavigation() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public void onViewAttached(SplashContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

    @Override
    public void onDestroy() {

    }
}
