/*
 * Carries out HomeContract.Model requests for the home presenter. Reads go directly to the
 * database helper and return their results synchronously. Login and upload go through the
 * footprint helper with callbacks. Each callback passes its outcome to the attached presenter's
 * handle method, using null to mean failure. A successful login stores the returned token in the
 * user profile before the presenter is told. getNullPresenter provides a presenter whose methods
 * do nothing and whose getters return null.
 */
package com.cytebex.movesx.ui.home_test;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.helper.user.UserProfileModel;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;

import java.util.List;

public class HomePresenterModel extends BasePresenterModel<HomeContract.Presenter> implements HomeContract.Model {
    private final static String TAG = HomePresenterModel.class.getSimpleName();
    private FootPointHelper footPointHelper;
    private DatabaseHelper databaseHelper;
    private UserProfileModel userProfileModel;
    private SystemModel systemModel;

    public HomePresenterModel(FootPointHelper footPointHelper, DatabaseHelper databaseHelper,
                              UserProfileModel userProfileModel, SystemModel systemModel) {
        this.footPointHelper = footPointHelper;
        this.databaseHelper = databaseHelper;
        this.userProfileModel = userProfileModel;
        this.systemModel = systemModel;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public List<LocationBDModel> selectLocations(String day) {
        // Same for every read below: the day or time key is passed through unchanged.
        return databaseHelper.selectLocations(day);
    }

    @Override
    public void fastLogon() {
        // Device id, language and time zone come from the system model at call time and are sent
        // with the login request.
        String deviceId = systemModel.getDeviceId();
        String language = systemModel.getCurrentLanguage();
        String timeZone = systemModel.getCurrentTimeZone();
        footPointHelper.fastLogon(deviceId, language, timeZone, new ApiRequestCallback<FaseLoginResponse>() {
            @Override
            public void onRequestFail() {
                // Failure is reported as a null response, which handleFastLogin treats as "do not
                // upload".
                getPresenter().handleFastLogin(null);
            }

            @Override
            public void onRequestSuccess(FaseLoginResponse response) {
                // The token is saved before handleFastLogin runs, so the upload that call triggers
                // happens after the token is set.
                if (response != null)
                    userProfileModel.setToken(response.getJwt());
                getPresenter().handleFastLogin(response);
            }
        });
    }

    @Override
    public boolean isLogin() {
        return userProfileModel.isLoggedIn();
    }

    @Override
    public LocationBDModel getLastLocation(String day) {
        return databaseHelper.getLastLocation(day);
    }

    @Override
    public StepSensorModel getStepSensorModel(String day) {
        return databaseHelper.getStepSensorByDate(day);
    }

    @Override
    public List<LocationBDModel> getLocationsForUpload(long startTime) {
        return databaseHelper.getLocationsForUpload(startTime);
    }

    @Override
    public void uploadData(String data) {
        footPointHelper.uploadPointData(data, new ApiRequestCallback<UploadPointResponse>() {
            @Override
            public void onRequestFail() {
                // A null response makes handleUploadRequest skip saving the upload time and stop
                // the batch chain.
                getPresenter().handleUploadRequest(null);
            }

            @Override
            public void onRequestSuccess(UploadPointResponse response) {
                getPresenter().handleUploadRequest(response);
            }
        });
    }

    @Override
    public HomeContract.Presenter getNullPresenter() {
        // Every method does nothing, and getLocationDay, getView and getNullView all return null.
        return new HomeContract.Presenter() {
            @Override
            public String getLocationDay() {
                return null;
            }

            @Override
            public void setLocationDay(String day) {

            }

            @Override
            public void onShowBtnClicked() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public void handleFastLogin(FaseLoginResponse response) {

            }

            @Override
            public void handleUploadRequest(UploadPointResponse uploadPointResponse) {

            }

            @Override
            public void loadLastLocation() {

            }

            @Override
            public void onViewAttached(HomeContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public HomeContract.View getView() {
                return null;
            }

            @Override
            public HomeContract.View getNullView() {
                return null;
            }

            @Override
            public void onDestroy() {

            }
        };
    }


}
