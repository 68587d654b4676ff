/*
 * Declares the three roles of the home screen's MVP split: HomeActivity implements View,
 * HomePresenter implements Presenter and HomePresenterModel implements Model. Saving a reward ad
 * date passes from the presenter down to the model.
 */
package com.cytebex.movesx.ui.home;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class HomeContract {
    interface View extends IntfActivityView {

        void showLoading();

        void hideLoading();

        boolean isViewSetup();

        void setUpView();

        void showCalendarPage(String activityDate);

        void hideCalendarPage();
    }

    interface Presenter extends IntfPresenter<View> {
        void onViewReady();

        void saveRewardADDate(String targetDate);
    }

    interface Model {
        void saveRewardADDate(String targetDate);
    }
}
