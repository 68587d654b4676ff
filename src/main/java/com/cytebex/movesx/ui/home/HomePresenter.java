/*
 * Presenter for HomeActivity. It tells the view to set itself up once the view is ready. When a
 * reward is granted, it saves the date through its model and then announces that on EventBus.
 */
package com.cytebex.movesx.ui.home;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.RewardAdEdEventBean;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BaseActivityPresenter<HomeContract.View>
        implements HomeContract.Presenter {

    private static final String TAG = "HomePresenter";

    private HomePresenterModel model;


    public HomePresenter(HomePresenterModel model) {
        // The presenter is attached to the model before the field is assigned.
        model.attachPresenter(this);
        this.model = model;
    }

    @Override
    public HomeContract.View getNullView() {
        // Returns a view whose methods all do nothing and whose isViewSetup reports false.
        return new HomeContract.View() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void setUpView() {
            }

            @Override
            public void showCalendarPage(String activityDate) {
            }

            @Override
            public void hideCalendarPage() {
            }
        };
    }

    @Override
    public void onViewReady() {
        getView().setUpView();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void saveRewardADDate(String targetDate) {
        model.saveRewardADDate(targetDate);
        // Posted only after the model call returns, so any subscriber reacting to it runs after
        // the date has been handed to the ad model.
        EventBus.getDefault().post(new RewardAdEdEventBean());
    }
}
