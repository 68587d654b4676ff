/*
 * Presenter for the home screen, driving two flows. When the view becomes ready, it uploads
 * recorded location points, logging in first if needed. When the login reply arrives, it starts
 * the upload. Each successful upload saves the batch end time and then sends the next batch, until
 * fewer than five rows remain. For display, it loads the chosen day's points, converts them from
 * WGS-84 to GCJ-02 and sends them to the view as a map line. It also shows today's last location
 * and step count. Shared preferences hold the last upload time and the shown calendar day.
 */
package com.cytebex.movesx.ui.home_test;

import android.text.TextUtils;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.location.ActivityModel;
import com.cytebex.movesx.model.location.AltitudeModel;
import com.cytebex.movesx.model.location.LocationModel;
import com.cytebex.movesx.model.location.PointModel;
import com.cytebex.movesx.model.location.UploadModel;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.cytebex.movesx.util.DateUtils;
import com.cytebex.movesx.util.JZLocationConverter;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomePresenter extends BaseActivityPresenter<HomeContract.View> implements HomeContract.Presenter {

    private final static String TAG = HomePresenter.class.getSimpleName();
    private HomePresenterModel model;
    /**
     * Stays null until onViewReady sets it on a fresh view or setLocationDay gives a non-empty
     * day.
     */
    private String showLocationDay;
    private SharedPrefHelper sharedPrefHelper;
    private Gson mGson;

    public HomePresenter(HomePresenterModel presenterModel) {
        presenterModel.attachPresenter(this);
        model = presenterModel;
        sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
        mGson = new Gson();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The loading view stays up until handleFastLogin hides it.
     */
    private void fastLogin() {
        getView().showLoadView();
        model.fastLogon();
    }

    /**
     * Cuts the decimal text to at most three digits after the point, without rounding. For
     * example, 12.345678 gives "12.345", because the greedy prefix runs to the last dot. Text
     * without a dot, such as "NaN", is returned unchanged.
     */
    private String subString(double data) {
        String s = String.valueOf(data);
        String mPatternStr = "(.)*\\.(.){0,3}";
        Pattern pattern = Pattern.compile(mPatternStr);
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            s = matcher.group(0);
        }
        return s;
    }

    private void uploadPointData() {
        long lastUploadTime = sharedPrefHelper.getLong(Config.KEY_SHAREDPREF_UPLOAD_LAST_TIME);
        List<LocationBDModel> models = model.getLocationsForUpload(lastUploadTime);
        // Batches of fewer than five rows are not sent. This check also ends the chain of uploads
        // started by handleUploadRequest.
        if (models == null || models.size() < 5) {
            return;
        }

        List<PointModel> points = new ArrayList<>();
        for (LocationBDModel bdModel : models) {
            LocationModel locationModel = new LocationModel(
                    bdModel.getLatitude(),
                    bdModel.getLongitude(),
                    bdModel.getAltitude(),
                    bdModel.getVerticalAccuracy(),
                    bdModel.getHorizontalAccuracy(),
                    bdModel.getCourse(),
                    bdModel.getSpeed(),
                    bdModel.getTimestamp(),
                    bdModel.getTime());
            // Only the location part carries data. The activity and altitude parts are fresh
            // default objects.
            PointModel pointModel = new PointModel(
                    bdModel.getTimestamp(),
                    locationModel,
                    new ActivityModel(),
                    0,
                    new AltitudeModel(),
                    0
            );
            points.add(pointModel);
        }

        // The start and end times come from list position, not from min or max. The list has at
        // least five entries here, so both indexes are valid.
        UploadModel uploadModel = new UploadModel(
                points.get(0).getTimestamp(),
                points.get(points.size() - 1).getTimestamp(),
                points,
                System.currentTimeMillis()
        );

        // handleUploadRequest hides the loading view when the reply arrives.
        getView().showLoadView();
        model.uploadData(mGson.toJson(uploadModel));
    }

    @Override
    public String getLocationDay() {
        return showLocationDay;
    }

    @Override
    public HomeContract.View getNullView() {
        // Every method does nothing and isViewSetup reports false, so calls on this object have no
        // effect.
        return new HomeContract.View() {
            @Override
            public void onShowBtnClicked() {

            }

            @Override
            public void showMapLine(List<LatLng> locations) {

            }

            @Override
            public void onCalendarClicked() {

            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void setUpView() {

            }

            @Override
            public void showLoadView() {

            }

            @Override
            public void hideLoadView() {

            }

            @Override
            public void onStartBtnClicked() {

            }

            @Override
            public void onCleanBtnClicked() {

            }

            @Override
            public void showLastLocation(LocationBDModel model) {

            }

            @Override
            public void showStepNum(StepSensorModel model) {

            }

        };
    }

    @Override
    public void handleFastLogin(FaseLoginResponse response) {
        // The loading view is hidden on both paths. A null response marks failure, and no upload
        // follows.
        getView().hideLoadView();
        if (response != null) {
            uploadPointData();
        }
    }

    @Override
    public void handleUploadRequest(UploadPointResponse uploadPointResponse) {
        getView().hideLoadView();
        // A reply counts as success only when it has locations. Its end_at becomes the new lower
        // bound, and uploadPointData runs again for the next batch. A failed request stores
        // nothing and stops the chain.
        if (uploadPointResponse != null && uploadPointResponse.getLocations() != null) {
            // upload success: update last upload time
            sharedPrefHelper.put(Config.KEY_SHAREDPREF_UPLOAD_LAST_TIME,
                    uploadPointResponse.getLocations().getEnd_at());
            uploadPointData();
        }
    }

    @Override
    public void loadLastLocation() {

        // Both lookups use today's date key, not showLocationDay.
        LocationBDModel lastLocation = model.getLastLocation(DateUtils.getDateFormat01(System.currentTimeMillis()));
        getView().showLastLocation(lastLocation);

        StepSensorModel stepSensorModel = model.getStepSensorModel(DateUtils.getDateFormat01(System.currentTimeMillis()));
        getView().showStepNum(stepSensorModel);

    }

    @Override
    public void onShowBtnClicked() {
        List<LocationBDModel> models = model.selectLocations(showLocationDay);
        List<LatLng> locations = new ArrayList<>();

        // No points means showMapLine is not called at all.
        if (models == null || models.size() == 0) {
            return;
        }

        for (LocationBDModel item : models) {
            JZLocationConverter.LatLng wgsLatLng = new JZLocationConverter.LatLng(item.getLatitude(), item.getLongitude());
            // Stored points are WGS-84. They are converted to GCJ-02 and then copied into the Maps
            // LatLng type.
            JZLocationConverter.LatLng latLng = JZLocationConverter.wgs84ToGcj02(wgsLatLng);
            LatLng gmLatLng = new LatLng(latLng.getLatitude(), latLng.getLongitude());
            locations.add(gmLatLng);
        }
        getView().showMapLine(locations);
    }

    @Override
    public void onViewReady() {
        // Login or upload starts on every call, even when the view is already set up. Only the day
        // reset below is guarded.
        if (model.isLogin()) {
            uploadPointData();
        } else {
            fastLogin();
        }

        if (getView().isViewSetup()) {
            return;
        }
        // A fresh view always starts on today. The day is saved under the calendar key before
        // setUpView runs.
        showLocationDay = DateUtils.getDateFormat01(System.currentTimeMillis());
        sharedPrefHelper.put(Config.KEY_SHAREDPREF_CALENDAR_SHOW_DAY, showLocationDay);
        getView().setUpView();
    }

    @Override
    public void setLocationDay(String day) {
        // A null or empty day keeps the current one. Otherwise the map reloads at once.
        if (TextUtils.isEmpty(day)) {
            return;
        }
        showLocationDay = day;
        onShowBtnClicked();
    }

}
