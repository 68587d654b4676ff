/*
 * Presenter for the calendar screen: it reads the user and reward-ad state through
 * CalendarPresenterModel and drives CalendarContract.View. onViewReady sets the view up once,
 * using the account creation date and the day the view received in its intent. Each day selection
 * either offers a reward-ad dialog or lets the view handle the date. The constructor attaches the
 * presenter to the model, so the two are linked from the start.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import com.cytebex.movesx.base.BaseFragmentPresenter;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;
import com.cytebex.movesx.util.DateUtils;

import java.util.Date;
import java.util.List;

public class CalendarPresenter extends BaseFragmentPresenter<CalendarContract.View>
        implements CalendarContract.Presenter {

    private final String TAG = CalendarPresenter.class.getSimpleName();

    /**
     * Source of user and ad data; onDestroy is forwarded to it.
     */
    private CalendarPresenterModel model;

    /**
     * Registers this presenter with the model straight away; a null model fails here because
     * attachPresenter is called on it.
     */
    public CalendarPresenter(CalendarPresenterModel model) {
        this.model = model;
        model.attachPresenter(this);
    }

    /**
     * Returns a View whose actions do nothing, whose flags report false and whose intent day is
     * null.
     */
    @Override
    public CalendarContract.View getNullView() {
        return new CalendarContract.View() {
            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void setUpView(Date date) {
            }

            @Override
            public void setCalendarShowDay(Date day) {

            }

            @Override
            public void handleSelectDate() {

            }

            @Override
            public boolean isRewardLoaded() {
                return false;
            }

            @Override
            public void showRewardDialog(String day) {

            }

            @Override
            public String getIntentCalendarLocationDay() {
                return null;
            }

            @Override
            public void onCloseClicked() {
            }
        };
    }

    @Override
    public void onDestroy() {
        model.onDestroy();
    }

    @Override
    public void onSelectedDayChange(String day) {
        // A reward dialog is shown only when the day's ad limit is not reached and the view has a
        // loaded reward. For example, with the limit reached handleSelectDate runs even if a
        // reward is loaded. The limit is checked first, so the model is queried even when no
        // reward is loaded.
        if (model.isAdReachLimit(day) == false && getView().isRewardLoaded()) {
            getView().showRewardDialog(day);
        } else {
            getView().handleSelectDate();
        }
    }

    @Override
    public void onViewReady() {
        // Setup runs once: after the view reports isViewSetup as true, later calls change nothing.
        if (getView().isViewSetup()) {
            // 已经Setup.
        } else {
            UserModel userModel = model.getUserMode();
            // Stays null when there is no user, so setUpView must accept a null date.
            Date date = null;
            if (userModel != null) {
                date = DateUtils.getDate(userModel.getCreated_at(), DateUtils.DATE_FORMAT_05);
            }
            getView().setUpView(date);
            // The day to show comes from the view's intent and is parsed with DATE_FORMAT_06, not
            // the creation-date format; it is applied after setUpView.
            Date locationDay = DateUtils.getDate(getView().getIntentCalendarLocationDay(), DateUtils.DATE_FORMAT_06);
            getView().setCalendarShowDay(locationDay);
        }

    }

    @Override
    public List<RewardAdRecordModel> selectRewardAdModel() {
        return model.selectRewardAdModel();
    }
}
