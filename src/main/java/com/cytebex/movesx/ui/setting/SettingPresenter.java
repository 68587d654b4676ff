package com.cytebex.movesx.ui.setting;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.ui.setting.general.bean.MetricUnitChangeEventBean;

import org.greenrobot.eventbus.EventBus;

public class SettingPresenter extends BaseActivityPresenter<SettingContract.View> implements SettingContract.Presenter {

    private static final String TAG = "SettingPresenter";

    /**
     * The key and its default (metric) are the ones SystemModel reads when it formats distances.
     */
    private static final String KEY_METRIC_UNIT = "sharedpref_metric_unit";

    private SharedPrefHelper sharedPrefHelper;

    public SettingPresenter() {
        this.sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    @Override
    public SettingContract.View getNullView() {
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
        if (getView().isViewSetup()) return;

        getView().setUpView();
        getView().showMetricUnit(sharedPrefHelper.getBoolean(KEY_METRIC_UNIT, true));
    }

    @Override
    public void onUnitClicked() {
        // Switches between metric and imperial, then tells the story line to redraw its distances.
        boolean isMetric = !sharedPrefHelper.getBoolean(KEY_METRIC_UNIT, true);
        sharedPrefHelper.put(KEY_METRIC_UNIT, isMetric);
        getView().showMetricUnit(isMetric);
        EventBus.getDefault().post(new MetricUnitChangeEventBean());
    }

    @Override
    public void onDestroy() {

    }
}
