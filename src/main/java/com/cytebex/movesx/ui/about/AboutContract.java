/*
 * Groups the About screen's model, view and presenter interfaces. The model adds nothing, the view
 * exposes setup, click and version-display hooks, and the presenter adds onViewReady.
 */
package com.cytebex.movesx.ui.about;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class AboutContract {

    interface Model{

    }

    interface View extends IntfActivityView{
        void setUpView();

        void onPolicyClicked();

        void onBackClicked();

        boolean isViewSetup();

        void showVersionName(String versionName);
    }

    interface Presenter extends IntfPresenter<View>{
        void onViewReady();
    }

}
