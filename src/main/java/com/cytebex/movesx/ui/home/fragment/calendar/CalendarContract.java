/*
 * Declares the MVP roles of the calendar screen. View is what CalendarFragment offers: scrolling
 * to a day, setting up the range, showing the reward dialog and closing. Presenter takes readiness
 * and day changes and supplies saved reward ad records. Model reads those records, checks a
 * per-date ad limit and returns the user.
 */
package com.cytebex.movesx.ui.home.fragment.calendar;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;
import com.cytebex.movesx.model.db.RewardAdRecordModel;
import com.cytebex.movesx.model.response.fastlogin.UserModel;

import java.util.Date;
import java.util.List;

public interface CalendarContract {

    interface View extends IntfActivityView {

        void setCalendarShowDay(Date activityDate);

        String getIntentCalendarLocationDay();

        void setUpView(Date activityDate);

        void showRewardDialog(String selectDate);

        void onCloseClicked();

        void handleSelectDate();

        boolean isViewSetup();

        boolean isRewardLoaded();
    }

    interface Presenter extends IntfPresenter<View> {

        void onViewReady();

        void onSelectedDayChange(String date);

        List<RewardAdRecordModel> selectRewardAdModel();
    }

    interface Model {
        List<RewardAdRecordModel> selectRewardAdModel();
        boolean isAdReachLimit(String targetDate);
        UserModel getUserMode();
    }

    /**
     * Argument key under which newInstance stores the day to show; getIntentCalendarLocationDay
     * reads it back.
     */
    String INTENT_CALENDAR_SHOW_DAY = "intent_calendar_show_day";
}
