/*
 * Drives the About screen. The constructor attaches the presenter to its model, and onViewReady
 * sets up the view once and shows the app version read from the system model.
 */
package com.cytebex.movesx.ui.about;

import android.text.TextUtils;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.helper.system.SystemModel;

public class AboutPresenter extends BaseActivityPresenter<AboutContract.View> implements AboutContract.Presenter {

    private static final String TAG = "AboutPresenter";

    private AboutPresenterModel model;
    private SystemModel systemModel;

    public AboutPresenter(AboutPresenterModel model, SystemModel systemModel) {
        model.attachPresenter(this);
        this.model = model;
        this.systemModel = systemModel;
    }

    @Override
    public AboutContract.View getNullView() {
        // In this no-op view every method does nothing, and isViewSetup reports false.
        return new AboutContract.View() {
            @Override
            public void setUpView() {

            }

            @Override
            public void onPolicyClicked() {

            }

            @Override
            public void onBackClicked() {

            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void showVersionName(String versionName) {

            }
        };
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onViewReady() {
        // Returns early when the view is already set up, so setUpView and the version lookup run
        // once per view.
        if (getView().isViewSetup()) return;

        getView().setUpView();

        String versionName = systemModel.getVersionName();
        // TextUtils.isEmpty is true for both null and "", so a null version name is shown as an
        // empty string instead of being passed on.
        if (TextUtils.isEmpty(versionName)){
            getView().showVersionName("");
        }else {
            getView().showVersionName(versionName);
        }

    }
}
