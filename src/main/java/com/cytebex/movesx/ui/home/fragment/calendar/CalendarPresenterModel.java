/*
 * Data layer for the calendar screen. It wraps a UserProfileModel for the signed-in user and an
 * AdModel for reward-ad limits and records, and CalendarPresenter reads through it. Each query
 * delegates to one of these two helpers, and onDestroy releases nothing.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.helper.ad.AdModel;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;

import java.util.List;

public class CalendarPresenterModel extends BasePresenterModel<CalendarContract.Presenter>
    implements CalendarContract.Model {

    private final String TAG = CalendarPresenterModel.class.getSimpleName();

    private UserProfileModel userProfileModel;
    private AdModel adModel;

    /**
     * Both helpers are kept as given; a null argument fails only on first use in the delegating
     * methods.
     */
    public CalendarPresenterModel(UserProfileModel userProfileModel, AdModel adModel) {
        this.userProfileModel = userProfileModel;
        this.adModel = adModel;
    }

    /**
     * Returns a Presenter whose actions do nothing and whose getters, including
     * selectRewardAdModel, getView and getNullView, return null.
     */
    @Override
    public CalendarContract.Presenter getNullPresenter() {
        return new CalendarContract.Presenter() {
            @Override
            public List<RewardAdRecordModel> selectRewardAdModel() {
                return null;
            }

            @Override
            public void onViewAttached(CalendarContract.View detachedView) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public void onSelectedDayChange(String day) {

            }

            @Override
            public CalendarContract.View getView() {
                return null;
            }

            @Override
            public CalendarContract.View getNullView() {
                return null;
            }
        };
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public UserModel getUserMode() {
        // CalendarPresenter treats a null user as having no creation date.
        return userProfileModel.getUser();
    }

    @Override
    public boolean isAdReachLimit(String day) {
        // The day string goes to AdModel.isReachLimit unchanged; CalendarPresenter offers a reward
        // dialog only while this is false.
        return adModel.isReachLimit(day);
    }

    @Override
    public List<RewardAdRecordModel> selectRewardAdModel() {
        // AdModel's list is returned without change.
        return adModel.selectRewardAdModel();
    }
}
