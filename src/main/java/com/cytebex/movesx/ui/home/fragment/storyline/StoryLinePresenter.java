/*
 * Drives the story line screen: when the view is first set up it runs a quick login, then uploads
 * stored location points batch by batch, then shows the selected day's story line from a 30-minute
 * cache or from the server. Each request goes through the model, which calls back into the handle
 * methods here. handleFastLogin starts the upload chain. handleUploadRequest saves the new upload
 * end time and uploads again until fewer than five points are pending, and only then is the story
 * line requested. mDate holds the selected day, and one shared topBarStatus carries both the
 * loading flag and the GPS error flag into every bar redraw.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import android.text.TextUtils;

import com.cytebex.movesx.base.BaseFragmentPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.model.location.ActivityModel;
import com.cytebex.movesx.model.location.AltitudeModel;
import com.cytebex.movesx.model.location.LocationModel;
import com.cytebex.movesx.model.location.PointModel;
import com.cytebex.movesx.model.location.UploadModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataItemModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataModel;
import com.cytebex.movesx.model.response.boarddata.BoardDataRequest;
import com.cytebex.movesx.model.response.boarddata.BoardDataResponse;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.model.response.storyline.ActivitieModel;
import com.cytebex.movesx.model.response.storyline.SegmentsModel;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.ui.home.fragment.storyline.bean.TopBarStatus;
import com.cytebex.movesx.ui.setting.general.bean.MetricUnitChangeEventBean;
import com.cytebex.movesx.util.DateUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class StoryLinePresenter extends BaseFragmentPresenter<StoryLineContract.View> implements StoryLineContract.Presenter {
    private final String TAG = StoryLinePresenter.class.getSimpleName();

    /**
     * Selected day in DATE_FORMAT_06; used as the cache key, the request date and the ad-limit
     * key.
     */
    private String mDate;
    private StoryLinePresenterModel model;
    private Gson mGson;
    private SharedPrefHelper sharedPrefHelper;
    /**
     * Set by onDestroy and checked only in uploadPointData, so an upload callback arriving after
     * destroy ends the upload chain.
     */
    private boolean isHasDestroy;
    /**
     * A single instance is mutated and passed on each redraw, so changing one flag keeps the other
     * flag's last value.
     */
    private TopBarStatus topBarStatus;

    public StoryLinePresenter(final StoryLinePresenterModel model) {
        this.model = model;
        model.attachPresenter(this);
        sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
        mGson = new Gson();
        topBarStatus = new TopBarStatus();
        isHasDestroy = false;
    }

    /**
     * Shows the bar loading state before logging in; handleFastLogin clears it whether the login
     * succeeds or fails.
     */
    private void fastLogin() {
        topBarStatus.isShowLoading = true;
        getView().showORHideBarLoadingView(topBarStatus);
        model.fastLogon();
    }

    /**
     * Flattens the response into adapter rows: each place segment gives one row, each move segment
     * gives one row per activity carrying the parent segment's type, and segments of any other
     * type are dropped. A null segment list yields an empty list. As a side effect it may rewrite
     * the walking entry in the response's summary list.
     */
    private List<StoryLineSegmentModel> prepareData(StoryLineResponse response) {
        List<SegmentsModel> list = response.getSegments();

        List<StoryLineSegmentModel> segmentModels = new ArrayList<>();
        if (list == null) {
            return segmentModels;
        }

        // BigDecimal keeps the sum of walking distances, e.g. walks of 1.2 and 0.3 add to 1.5.
        BigDecimal totalDistance = new BigDecimal(0);
        for (SegmentsModel seg : list) {
            if (Config.VALUE_SEGMENTS_PLACES.equals(seg.getType())) {
                StoryLineSegmentModel placeItem = new StoryLineSegmentModel();
                placeItem.setStartTime(seg.getStartTime());
                placeItem.setEndTime(seg.getEndTime());
                placeItem.setType(seg.getType());
                placeItem.setPoiName(seg.getPoi_name());
                // Place rows without a place or location keep their lat/lon unset.
                if (seg.getPlace() != null && seg.getPlace().getLocation() != null) {
                    placeItem.setLat(seg.getPlace().getLocation().getLat());
                    placeItem.setLon(seg.getPlace().getLocation().getLon());
                }
                segmentModels.add(placeItem);
            } else if (Config.VALUE_SEGMENTS_MOVE.equals(seg.getType())) {
                // A move segment with no activities adds no rows.
                if (seg.getActivities() != null)
                    for (ActivitieModel activitieModel : seg.getActivities()) {
                        StoryLineSegmentModel moveItem = new StoryLineSegmentModel();
                        moveItem.setStartTime(activitieModel.getStartTime());
                        moveItem.setEndTime(activitieModel.getEndTime());
                        moveItem.setType(seg.getType());
                        moveItem.setDuration(activitieModel.getDuration());
                        moveItem.setActivity(activitieModel.getActivity());
                        moveItem.setDistance(activitieModel.getDistance());

                        segmentModels.add(moveItem);

                        // Only walking activities count toward the total; other activities are
                        // shown but not summed.
                        if (Config.VALUE_SEGMENTS_MOVE_WALK.equals(activitieModel.getActivity())) {
                            totalDistance = totalDistance.add(new BigDecimal(activitieModel.getDistance()));
                        }
                    }
            }
        }

        // Fill in a missing walking distance in the summary from the summed move segments
        List<SummaryModel> summaryModelList = response.getSummary();
        if (summaryModelList != null) {
            for (SummaryModel summaryModel : summaryModelList) {
                if (Config.VALUE_SUMMARY_MOVE_WALKING.equals(summaryModel.getActivity())) {
                    // A positive server value is kept; only zero or negative is replaced. Example:
                    // summary walking 0 with walks of 1.2 and 0.3 becomes 1.5.
                    if (summaryModel.getDistance() <= 0) {
                        summaryModel.setDistance(totalDistance.doubleValue());
                    }
                    // Only the first walking summary entry is considered.
                    break;
                }
            }
        }
        return segmentModels;
    }

    /**
     * forceRequest skips the cache entirely and always goes to the network.
     */
    private void requestStoryLine(boolean forceRequest) {
        if (!forceRequest) {
            // Use the cached story line if it is younger than 30 minutes
            StoryLineModel storyLineModel = model.getStoryLineByDate(mDate);
            // 1000 * 60 * 30 = 1,800,000 ms. A record saved 20 minutes ago (1,200,000 ms) is used;
            // one saved 40 minutes ago is refetched.
            if (storyLineModel != null && (System.currentTimeMillis() - storyLineModel.getTimeStamp()) < (1000 * 60 * 30)) {
                StoryLineResponse storyLineResponse = null;
                if (storyLineModel != null && !TextUtils.isEmpty(storyLineModel.getJson())) {
                    storyLineResponse = mGson.fromJson(storyLineModel.getJson(), StoryLineResponse.class);
                }

                // An empty stored JSON, or JSON that parses to null, falls through to the network
                // request below.
                if (storyLineResponse != null) {
                    getView().setStoryLineAdapter(storyLineModel.getDate(), prepareData(storyLineResponse), storyLineResponse.getSummary());
                    // A cache hit returns without showing the loading view, so there is nothing
                    // for hideLoading to undo.
                    return;
                }
            }
        }

        // handleStoryLineRequest hides this loading view, and the model caches a successful
        // response under mDate.
        getView().showLoading();
        model.requestStoryLine(mDate);
    }

    /**
     * Turns every stored step-sensor record into one day entry, reformatting its date from
     * DATE_FORMAT_01 to DATE_FORMAT_03, and sends them all in a single request. Nothing is sent
     * when there are no records, and the reply is ignored by handleBoardData.
     */
    private void uploadBoardData() {
        List<StepSensorModel> stepSensorModels = model.selectStepSensor();
        if (stepSensorModels == null || stepSensorModels.size() == 0) {
            return;
        }

        List<BoardDataModel> boardDataModels = new ArrayList<>();
        for (StepSensorModel sensor : stepSensorModels) {
            Date date = DateUtils.getDate(sensor.getDate(), DateUtils.DATE_FORMAT_01);
            String dateStr = DateUtils.getDateFormate(date, DateUtils.DATE_FORMAT_03);

            BoardDataItemModel itemModel = new BoardDataItemModel();
            itemModel.setDate(dateStr);
            itemModel.setNumberOfSteps(sensor.getStepNum());

            BoardDataModel dataModel = new BoardDataModel();
            dataModel.setData(itemModel);
            dataModel.setDate(dateStr);

            boardDataModels.add(dataModel);
        }

        BoardDataRequest request = new BoardDataRequest();
        request.setDays(boardDataModels);

        model.loadBoardData(request);
    }

    /**
     * Uploads location points recorded after the last saved upload time. When too few are pending
     * it requests the story line instead, passing forceRequest through. That is the only use of
     * forceRequest here.
     */
    private void uploadPointData(boolean forceRequest) {
        if (isHasDestroy) {
            return;
        }

        long lastUploadTimestamp = sharedPrefHelper.getLong(Config.KEY_SHAREDPREF_UPLOAD_LAST_TIME);
        List<LocationBDModel> locationBDModelList = model.getLocationsForUpload(lastUploadTimestamp);
        // Threshold example: 4 pending points skip the upload and go straight to the story line,
        // and they wait for a later run.
        if (locationBDModelList == null || locationBDModelList.size() < 5) {
            requestStoryLine(forceRequest);
            return;
        }

        List<PointModel> list = new ArrayList<>();
        for (LocationBDModel location : locationBDModelList) {
            LocationModel locationModel = new LocationModel(location.getLatitude(),
                    location.getLongitude(),
                    location.getAltitude(),
                    location.getVerticalAccuracy(),
                    location.getHorizontalAccuracy(),
                    location.getCourse(),
                    location.getSpeed(),
                    location.getTimestamp(),
                    location.getTime());
            // Each point reuses the location timestamp and fills its other fields with zeros and
            // an empty AltitudeModel.
            PointModel item = new PointModel(location.getTimestamp(),
                    locationModel,
                    new ActivityModel(location.getActivityState(), location.getActivityStart(), location.getActivityConfidence()),
                    0,
                    new AltitudeModel(),
                    0);
            list.add(item);
        }

        // The upload range is taken from the first and last elements, so it relies on the order in
        // which the database returns locations.
        UploadModel uploadModel = new UploadModel(list.get(0).getTimestamp(),
                list.get(list.size() - 1).getTimestamp(),
                list,
                System.currentTimeMillis());

        topBarStatus.isShowLoading = true;
        getView().showORHideBarLoadingView(topBarStatus);
        // The payload is handed to the model already serialized to JSON. handleUploadRequest
        // clears the bar loading shown here.
        model.uploadData(mGson.toJson(uploadModel));
    }


    @Override
    public String getDate() {
        return mDate;
    }

    /**
     * Returns a view whose methods all do nothing and whose isViewSetup reports false.
     */
    @Override
    public StoryLineContract.View getNullView() {
        return new StoryLineContract.View() {
            @Override
            public void setStoryLineAdapter(String date, List<StoryLineSegmentModel> list, List<SummaryModel> summary) {

            }

            @Override
            public void showORHideBarLoadingView(TopBarStatus topBarStatus) {

            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void setUpView(String date) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onCalendarDateChange(CalendarDateChangeEventBean bean) {

            }

            @Override
            public void onMetricUnitChange(MetricUnitChangeEventBean bean) {

            }

            @Override
            public void openGPSService() {

            }

            @Override
            public void showBannerAdView() {

            }

            @Override
            public void hideBannerAdView() {

            }
        };
    }

    /**
     * The board data reply, including a failure passed as null, is ignored.
     */
    @Override
    public void handleBoardData(BoardDataResponse response) {
        //not thing to do
    }

    /**
     * On failure (null) this only clears the bar loading, so neither uploads nor a story line
     * request follow. On success it stores the server's upload end time over the local one, then
     * the user id, and then starts the point upload and the board upload independently.
     */
    @Override
    public void handleFastLogin(FaseLoginResponse response) {
        topBarStatus.isShowLoading = false;
        getView().showORHideBarLoadingView(topBarStatus);

        if (response != null) {
            if (response.getEnd_at() != null) {
                sharedPrefHelper.put(Config.KEY_SHAREDPREF_UPLOAD_LAST_TIME, response.getEnd_at().getLocation_end_at());
            }
            if (response.getUser() != null && !TextUtils.isEmpty(response.getUser().getId())) {
                sharedPrefHelper.put(Config.KEY_SHAREDPREF_USER_ID, response.getUser().getId());
            }

            // Not forced, so once the upload chain ends a fresh cached story line can still be
            // shown.
            uploadPointData(false);
            uploadBoardData();
        }
    }

    /**
     * A null response still reaches the adapter, as null rows and a null summary for mDate.
     */
    @Override
    public void handleStoryLineRequest(StoryLineResponse response) {
        getView().hideLoading();

        if (response != null) {
            getView().setStoryLineAdapter(mDate, prepareData(response), response.getSummary());
        } else {
            getView().setStoryLineAdapter(mDate, null, null);
        }
    }

    /**
     * Changes only the GPS flag; the loading flag keeps its current value.
     */
    @Override
    public void setTopBarStatusForGPS(boolean isShowGPSError) {
        topBarStatus.isShowGPSError = isShowGPSError;
        getView().showORHideBarLoadingView(topBarStatus);
    }

    /**
     * On success it saves the server's end time and calls uploadPointData(true) to send the next
     * batch. When the batch runs short, the story line is fetched bypassing the cache because new
     * points were uploaded. On failure it only clears the bar loading, and no story line request
     * follows.
     */
    @Override
    public void handleUploadRequest(UploadPointResponse response) {
        topBarStatus.isShowLoading = false;
        getView().showORHideBarLoadingView(topBarStatus);

        if (response != null && response.getLocations() != null) {
            sharedPrefHelper.put(Config.KEY_SHAREDPREF_UPLOAD_LAST_TIME, response.getLocations().getEnd_at());
            uploadPointData(true);
        }
    }

    @Override
    public void onCalendarDateChange(CalendarDateChangeEventBean bean) {
        // An empty date is ignored, leaving mDate and the screen unchanged.
        if (!TextUtils.isEmpty(bean.getDate())) {
            Date date = DateUtils.getDate(bean.getDate(), DateUtils.DATE_FORMAT_01);
            // Reformats from DATE_FORMAT_01 to DATE_FORMAT_06, the form used for the cache,
            // requests and ad limit.
            mDate = DateUtils.getDateFormate(date, DateUtils.DATE_FORMAT_06);
            requestStoryLine(false);

            if (model.isAdReachLimit(mDate)) {
                getView().hideBannerAdView();
            } else {
                getView().showBannerAdView();
            }
        }
    }

    /**
     * Only uploadPointData checks the flag, so other callbacks that arrive later still reach
     * getView.
     */
    @Override
    public void onDestroy() {
        model.onDestroy();
        isHasDestroy = true;
    }

    @Override
    public void onViewReady() {
        // Returns early once the view is set up, so login and uploads run only on the first setup.
        if (getView().isViewSetup()) {
            return;
        }
        // Defaults to today unless a calendar change has already set mDate.
        if (TextUtils.isEmpty(mDate)) {
            mDate = DateUtils.getDateFormate(new Date(), DateUtils.DATE_FORMAT_06);
        }
        getView().setUpView(mDate);
        fastLogin();
        if (model.isAdReachLimit(mDate)) {
            getView().hideBannerAdView();
        } else {
            getView().showBannerAdView();
        }
    }
}
