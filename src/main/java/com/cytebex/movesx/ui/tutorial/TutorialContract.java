/*
 * Presenter, View and Model interfaces of the tutorial screen. The start button goes through
 * Presenter.onStartClicked, which answers with View.startUser. Model declares nothing.
 */
package com.cytebex.movesx.ui.tutorial;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class TutorialContract {

    interface Presenter extends IntfPresenter<TutorialContract.View> {
        void onViewReady();
        void onStartClicked();
    }

    interface View extends IntfActivityView {
        void setUpView();
        void startUser();
        void navigationPolicyPage();
    }

    interface Model {

    }

}
