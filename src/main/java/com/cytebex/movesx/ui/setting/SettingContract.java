/*
 * Pairs the settings view and presenter: the presenter drives the view through setUpView and
 * showMetricUnit, and the view reports onViewReady and unit clicks back to it.
 */
package com.cytebex.movesx.ui.setting;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class SettingContract {

    interface View extends IntfActivityView {
        void setUpView();

        boolean isViewSetup();

        void showMetricUnit(boolean isMetric);
    }

    interface Presenter extends IntfPresenter<View> {
        void onViewReady();

        void onUnitClicked();
    }

}
