/*
 * Data side of the story line screen. It wraps the database helper, the network helper, the user
 * profile, system info and the ad limit, and hands each network result to the attached presenter's
 * handle methods, passing null on failure. Fast login stores the token and user in the profile
 * before the presenter is called. Each successful story line reply is saved to the database under
 * its request date together with the save time, which the presenter's 30-minute cache check reads.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.helper.ad.AdModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.google.gson.Gson;

import java.util.List;

public class StoryLinePresenterModel extends BasePresenterModel<StoryLineContract.Presenter> implements StoryLineContract.Model {
    private final String TAG = StoryLinePresenterModel.class.getSimpleName();

    private Gson mGson;
    private FootPointHelper footPointHelper;
    private DatabaseHelper databaseHelper;
    private UserProfileModel userProfileModel;
    private SystemModel systemModel;
    private AdModel adModel;

    public StoryLinePresenterModel(FootPointHelper footPointHelper, DatabaseHelper databaseHelper
            , UserProfileModel userProfileModel, SystemModel systemModel
            , AdModel adModel) {
        this.footPointHelper = footPointHelper;
        this.databaseHelper = databaseHelper;
        this.userProfileModel = userProfileModel;
        this.systemModel = systemModel;
        this.adModel = adModel;
        this.mGson = new Gson();
    }

    /**
     * Logs in with the device id, language and timezone taken from the system model.
     */
    @Override
    public void fastLogon() {
        String deviceId = systemModel.getDeviceId();
        String lang = systemModel.getCurrentLanguage();
        String timezone = systemModel.getCurrentTimeZone();

        footPointHelper.fastLogon(deviceId, lang, timezone, new ApiRequestCallback<FaseLoginResponse>() {
            @Override
            public void onRequestSuccess(FaseLoginResponse response) {
                // A null success response leaves the profile unchanged but still reaches the
                // presenter as null, just like a failure.
                if (response != null) {
                    userProfileModel.setToken(response.getJwt());
                    userProfileModel.setUser(response.getUser());
                }

                getPresenter().handleFastLogin(response);
            }

            @Override
            public void onRequestFail() {
                getPresenter().handleFastLogin(null);
            }
        });
    }

    @Override
    public List<LocationBDModel> getLocationsForUpload(long timestamp) {
        return databaseHelper.getLocationsForUpload(timestamp);
    }

    /**
     * Every method of the returned presenter does nothing or returns null, including getView and
     * getNullView.
     */
    @Override
    public StoryLineContract.Presenter getNullPresenter() {
        return new StoryLineContract.Presenter() {
            @Override
            public String getDate() {
                return null;
            }

            @Override
            public StoryLineContract.View getNullView() {
                return null;
            }

            @Override
            public void handleBoardData(BoardDataResponse response) {

            }

            @Override
            public void handleFastLogin(FaseLoginResponse response) {

            }

            @Override
            public void handleStoryLineRequest(StoryLineResponse response) {

            }

            @Override
            public void setTopBarStatusForGPS(boolean isShowGPSError) {

            }

            @Override
            public void handleUploadRequest(UploadPointResponse response) {

            }

            @Override
            public void onCalendarDateChange(CalendarDateChangeEventBean bean) {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onViewAttached(StoryLineContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public StoryLineContract.View getView() {
                return null;
            }
        };
    }

    @Override
    public StoryLineModel getStoryLineByDate(String date) {
        return databaseHelper.getStoryLineByDate(date);
    }

    @Override
    public boolean isAdReachLimit(String date) {
        // The limit is looked up per date string, in the DATE_FORMAT_06 form the presenter passes.
        return adModel.isReachLimit(date);
    }

    @Override
    public boolean isLogin() {
        return userProfileModel.isLoggedIn();
    }

    @Override
    public void loadBoardData(BoardDataRequest request) {
        // The result goes to handleBoardData, or null on failure.
        footPointHelper.loadBoardData(request, new ApiRequestCallback<BoardDataResponse>() {
            @Override
            public void onRequestSuccess(BoardDataResponse response) {
                getPresenter().handleBoardData(response);
            }

            @Override
            public void onRequestFail() {
                getPresenter().handleBoardData(null);
            }
        });
    }

    /**
     * Helper callbacks still call getPresenter after this.
     */
    @Override
    public void onDestroy() {
        //not thing to do
    }

    /**
     * date is final so the callback can save the reply under the day that was requested, not the
     * presenter's current mDate.
     */
    @Override
    public void requestStoryLine(final String date) {
        footPointHelper.getStoryLine(date, new ApiRequestCallback<StoryLineResponse>() {
            @Override
            public void onRequestSuccess(StoryLineResponse response) {
                // The presenter is updated before the reply is written to the cache.
                getPresenter().handleStoryLineRequest(response);

                // Cache the response for this date
                StoryLineModel storyLineModel = new StoryLineModel();
                storyLineModel.setDate(date);
                // Gson turns a null response into the text "null". The presenter's cache check
                // then parses it back to null and refetches.
                String json = mGson.toJson(response);
                storyLineModel.setJson(json);
                // This save time is what the presenter compares against its 30-minute limit.
                storyLineModel.setTimeStamp(System.currentTimeMillis());
                databaseHelper.saveStoryLine(storyLineModel);
            }

            @Override
            public void onRequestFail() {
                getPresenter().handleStoryLineRequest(null);
            }
        });
    }

    @Override
    public List<StepSensorModel> selectStepSensor() {
        // Returns every stored step record; no filter is passed.
        return databaseHelper.selectStepSensor();
    }

    @Override
    public void uploadData(String uploadData) {
        // Takes already serialized JSON; the result goes to handleUploadRequest, or null on
        // failure.
        footPointHelper.uploadPointData(uploadData, new ApiRequestCallback<UploadPointResponse>() {

            @Override
            public void onRequestSuccess(UploadPointResponse response) {
                getPresenter().handleUploadRequest(response);
            }

            @Override
            public void onRequestFail() {
                getPresenter().handleUploadRequest(null);
            }
        });
    }
}
