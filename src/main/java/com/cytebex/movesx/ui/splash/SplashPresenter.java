/*
 * Splash presenter that sends the view either to the home page or to the tutorial page, depending
 * on a boolean read from shared preferences, and passes the view-ready signal on to the view's
 * setUpView.
 */
package com.cytebex.movesx.ui.splash;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;

public class SplashPresenter extends BaseActivityPresenter<SplashContract.View> implements SplashContract.Presenter {

    private static final String TAG = SplashPresenter.class.getSimpleName();

    private SplashPresenterModel model;
    private SharedPrefHelper sharedPrefHelper;

    public SplashPresenter(SplashPresenterModel model) {

        model.attachPresenter(this);
        this.model = model;
        sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    /**
     * Supplies a View whose three methods do nothing.
     */
    @Override
    public SplashContract.View getNullView() {
        return new SplashContract.View() {

            @Override
            public void navigationHomePage() {

            }

            @Override
            public void navigationTutorialPage() {

            }

            @Override
            public void setUpView() {

            }
        };
    }

    @Override
    public void onNavigation() {
        // The flag defaults to false, so if the key has never been written the tutorial page
        // opens. Once the flag is stored as true, the home page opens instead.
        if (sharedPrefHelper.getBoolean(Config.KEY_SHAREDPREF_HAS_DISPLAY_TUTORIAL_PAGE, false)) {
            getView().navigationHomePage();
        } else {
            getView().navigationTutorialPage();
        }
    }

    @Override
    public void onViewReady() {
        getView().setUpView();
    }

    @Override
    public void onDestroy() {

    }
}
