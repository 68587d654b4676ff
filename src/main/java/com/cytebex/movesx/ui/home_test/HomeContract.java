/*
 * Contract for the home screen, split into three roles. Model covers local database reads, login
 * and upload requests. Presenter handles screen events and receives the results of the Model's
 * requests. View covers map drawing, loading state and display of the last location and step
 * count. Model requests return nothing; their results come back through the Presenter's handle
 * methods.
 */
package com.cytebex.movesx.ui.home_test;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.response.fastlogin.FaseLoginResponse;
import com.cytebex.movesx.model.response.footpoint.UploadPointResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class HomeContract {
    interface Model {

        List<LocationBDModel> selectLocations(String day);

        /**
         * The outcome arrives later through Presenter.handleFastLogin.
         */
        void fastLogon();

        boolean isLogin();

        LocationBDModel getLastLocation(String day);

        StepSensorModel getStepSensorModel(String day);

        /**
         * startTime is the stored end time of the previous upload. Rows after it form the next
         * batch.
         */
        List<LocationBDModel> getLocationsForUpload(long startTime);

        /**
         * data is the JSON body. The reply comes back through Presenter.handleUploadRequest.
         */
        void uploadData(String data);
    }

    interface Presenter extends IntfPresenter<HomeContract.View> {
        String getLocationDay();

        void setLocationDay(String day);

        void onShowBtnClicked();

        void onViewReady();

        void handleFastLogin(FaseLoginResponse response);

        void handleUploadRequest(UploadPointResponse uploadPointResponse);

        void loadLastLocation();
    }

    interface View extends IntfActivityView {
        void onShowBtnClicked();

        void showMapLine(List<LatLng> locations);

        void onCalendarClicked();

        /**
         * Lets the presenter skip the first-time setup when the screen is already built.
         */
        boolean isViewSetup();

        void setUpView();

        void showLoadView();

        void hideLoadView();

        void onStartBtnClicked();

        void onCleanBtnClicked();

        void showLastLocation(LocationBDModel model);

        void showStepNum(StepSensorModel model);
    }
}
