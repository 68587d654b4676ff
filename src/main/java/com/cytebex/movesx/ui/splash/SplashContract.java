/*
 * Groups the splash screen's view, presenter and model contracts: the presenter picks one of two
 * navigation targets and triggers view setup, and the model interface declares nothing.
 */
package com.cytebex.movesx.ui.splash;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class SplashContract {

    interface View extends IntfActivityView {

        void navigationHomePage();

        void navigationTutorialPage();

        void setUpView();
    }

    interface Presenter extends IntfPresenter<View> {

        void onNavigation();

        void onViewReady();
    }

    interface Model {

    }
}
