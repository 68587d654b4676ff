/*
 * Reads and toggles the distance unit flag in shared preferences, where true means metric. It
 * shows the flag through the view and, after each toggle, posts a MetricUnitChangeEventBean on the
 * default EventBus.
 */
package com.cytebex.movesx.ui.setting;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.ui.setting.general.bean.MetricUnitChangeEventBean;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends BaseActivityPresenter<SettingContract.View> implements SettingContract.Presenter {

    private static final String TAG = "SettingPresenter";

    private SharedPrefHelper sharedPrefHelper;

    public SettingPresenter() {
        // The no-argument factory returns the helper that MainApplication.onCreate created, so it
        // must run after the application has started.
        this.sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    @Override
    public SettingContract.View getNullView() {
        // Returned by getNullView to BaseActivityPresenter; every method does nothing, and
        // isViewSetup reports false.
        return new SettingContract.View() {
            @Override
            public void setUpView() {

            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void showMetricUnit(boolean isMetric) {

            }
        };
    }

    @Override
    public void onViewReady() {
        // Guard against repeated onStart calls: setup and the unit subtitle run only while the
        // view reports it is not yet set up.
        if (getView().isViewSetup()) return;

        getView().setUpView();
        getView().showMetricUnit(sharedPrefHelper.getBoolean(Config.KEY_SHAREDPREF_METRIC_UNIT, true));
    }

    @Override
    public void onUnitClicked() {
        // Unset reads as metric, as in SystemModel. Switches the unit, then tells the story line to
        // redraw its distances.
        boolean isMetric = !sharedPrefHelper.getBoolean(Config.KEY_SHAREDPREF_METRIC_UNIT, true);
        // Example: stored true (metric) is written as false, the subtitle turns imperial, and the
        // event is posted only after put returns.
        sharedPrefHelper.put(Config.KEY_SHAREDPREF_METRIC_UNIT, isMetric);
        getView().showMetricUnit(isMetric);
        EventBus.getDefault().post(new MetricUnitChangeEventBean());
    }

    @Override
    public void onDestroy() {

    }
}
