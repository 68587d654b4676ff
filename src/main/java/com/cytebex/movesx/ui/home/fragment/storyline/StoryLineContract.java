/*
 * Contract between the story line screen's View, Presenter and Model, plus a callback for clicks
 * in the list. The View renders the day's timeline, banner ad, loading overlay and top bar, and
 * reacts to calendar and unit-change events. The Presenter handles responses for story line,
 * upload, fast login and board data. The Model issues those requests and reads stored story lines,
 * locations, step records and ad limits. StoryLineFragment implements View and passes a
 * StoryLineCallback to its adapter.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import com.cytebex.movesx.base.IntfPresenter;
import com.cytebex.movesx.base.IntfView;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.ui.home.fragment.storyline.bean.TopBarStatus;
import com.cytebex.movesx.ui.setting.general.bean.MetricUnitChangeEventBean;

import java.util.List;

public interface StoryLineContract {
    interface View extends IntfView {

        void onMetricUnitChange(MetricUnitChangeEventBean eventBean);

        /**
         * StoryLineFragment sets this to true in setStoryLineAdapter, not in setUpView.
         */
        boolean isViewSetup();


        void setUpView(String jsonData);

        /**
         * StoryLineFragment's implementation writes into the adapter that setUpView creates, so
         * setUpView must run first.
         */
        void setStoryLineAdapter(String pageDataJsonStr, List<StoryLineSegmentModel> dataList, List<SummaryModel> summary);

        void showBannerAdView();

        void hideBannerAdView();

        void onCalendarDateChange(CalendarDateChangeEventBean eventBean);

        /**
         * StoryLineFragment shows upload progress when isShowLoading is set, otherwise a GPS error
         * when isShowGPSError is set, and otherwise hides the bar.
         */
        void showORHideBarLoadingView(TopBarStatus status);

        void openGPSService();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IntfPresenter<View> {

        void onViewReady();

        void handleStoryLineRequest(StoryLineResponse response);

        void handleUploadRequest(UploadPointResponse response);

        void handleFastLogin(FaseLoginResponse response);

        void handleBoardData(BoardDataResponse response);

        String getDate();

        void onCalendarDateChange(CalendarDateChangeEventBean eventBean);

        /**
         * StoryLineFragment passes false once both location permissions are granted and true after
         * a refusal.
         */
        void setTopBarStatusForGPS(boolean isShowGPSError);
    }

    interface Model {

        void requestStoryLine(String day);

        void uploadData(String points);

        void fastLogon();

        void loadBoardData(BoardDataRequest request);

        StoryLineModel getStoryLineByDate(String day);

        List<LocationBDModel> getLocationsForUpload(long startTime);

        boolean isLogin();

        boolean isAdReachLimit(String day);

        List<StepSensorModel> selectStepSensor();
    }

    /**
     * List click hooks: StoryLineFragment sends the calendar click to the calendar page, both
     * detail clicks to the map for the presenter's date, and the settings click to
     * SettingActivity.
     */
    interface StoryLineCallback {

        void onCalendarClicked();

        void onMoveDetailClicked();

        void onPlaceDetailClicked();

        void onSettingClicked();
    }
}
