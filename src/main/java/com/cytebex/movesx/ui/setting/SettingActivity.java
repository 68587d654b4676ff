/*
 * Screen whose clicks and lifecycle feed a SettingPresenter. BaseActivity gets the presenter
 * through getPresenterFactory and hands it over in onPresenterCreatedOrRestored. onStart then asks
 * it to prepare the view, and it calls back setUpView and showMetricUnit with the stored unit.
 * Clicks on the unit row go to the presenter, the About row opens AboutActivity directly, and back
 * finishes the screen.
 */
package com.cytebex.movesx.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.ui.about.AboutActivity;

/**
 * Settings screen: the distance unit row (metric or imperial) and the About row.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, SettingContract.View> implements SettingContract.View {

    @BindView(R.id.toolbar_title)
    TextView titleView;

    @BindView(R.id.setting_unit)
    View unitView;

    @BindView(R.id.setting_about)
    View aboutView;

    private final String TAG = SettingActivity.class.getSimpleName();

    /**
     * False until setUpView runs; the presenter reads it through isViewSetup, so later onStart
     * calls do not rebuild the rows.
     */
    private boolean isViewSetup;
    /**
     * Set only in onPresenterCreatedOrRestored; onStart and the unit click use it without a null
     * check, so it must be in place before either runs.
     */
    private SettingPresenter presenter;

    @OnClick(R.id.toolbar_nav_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.setting_unit)
    public void onUnitClicked() {
        presenter.onUnitClicked();
    }

    @OnClick(R.id.setting_about)
    public void onAboutClicked() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding after setContentView fills the BindView fields and attaches the OnClick methods;
        // setUpView and showMetricUnit depend on those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPresenterCreatedOrRestored(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public IntfFactoryPresenter<SettingPresenter> getPresenterFactory() {
        return new SettingFactoryPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart on every start; on a return visit the presenter stops early
        // because isViewSetup is already true.
        presenter.onViewReady();
    }

    @Override
    public void setUpView() {
        isViewSetup = true;
        titleView.setText(R.string.setting_title);

        // Both rows use the same item layout and so share child ids, which is why each child is
        // looked up inside its own row view and not in the whole activity.
        TextView unitTitle = unitView.findViewById(R.id.setting_item_title);
        unitTitle.setText(R.string.setting_distance_unit);
        ImageView unitGo = unitView.findViewById(R.id.setting_item_go);
        unitGo.setVisibility(View.VISIBLE);

        ImageView aboutImageView = aboutView.findViewById(R.id.setting_item_img);
        aboutImageView.setImageResource(R.drawable.icon_type_movex);
        TextView aboutTitle = aboutView.findViewById(R.id.setting_item_title);
        aboutTitle.setText(R.string.about_title);
        TextView aboutSub = aboutView.findViewById(R.id.setting_item_sub_title);
        // The About row hides its subtitle; the unit row's subtitle stays as the layout has it
        // until showMetricUnit makes it visible.
        aboutSub.setVisibility(View.GONE);
        ImageView aboutGo = aboutView.findViewById(R.id.setting_item_go);
        aboutGo.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void showMetricUnit(boolean isMetric) {
        // Runs on first setup and after each toggle; for example false shows the imperial label,
        // and the subtitle is made visible each time.
        TextView unitSub = unitView.findViewById(R.id.setting_item_sub_title);
        unitSub.setVisibility(View.VISIBLE);
        unitSub.setText(isMetric ? R.string.setting_unit_metric : R.string.setting_unit_imperial);
    }
}
