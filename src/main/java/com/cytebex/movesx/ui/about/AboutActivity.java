/*
 * Shows the About screen: a toolbar title, a policy row that opens the policy page in
 * WebViewActivity, a build header and a version row. Views are bound in onCreate. The presenter
 * arrives through onPresenterCreatedOrRestored, built by the factory from getPresenterFactory, and
 * onStart asks it to fill the screen. The presenter calls setUpView only while isViewSetup is
 * false, then calls showVersionName.
 */
package com.cytebex.movesx.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.ui.webview.WebViewActivity;

public class AboutActivity extends BaseActivity<AboutPresenter, AboutContract.View> implements AboutContract.View {

    @BindView(R.id.toolbar_title)
    TextView titleView;

    @BindView(R.id.about_policy)
    View policyView;

    @BindView(R.id.about_build_title)
    View buildView;

    @BindView(R.id.setting_version)
    View versionView;
    /**
     * Not bound by annotation; setUpView assigns it from the version row, so showVersionName needs
     * setUpView to have run first.
     */
    TextView versionViewText;

    private final String TAG = AboutActivity.class.getSimpleName();

    /**
     * Set when setUpView runs and never cleared, so a later onStart does not rebuild the rows.
     */
    private boolean isViewSetup;
    private AboutPresenter presenter;

    @OnClick(R.id.toolbar_nav_back)
    @Override
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.about_policy)
    @Override
    public void onPolicyClicked() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_TITLE,getString(R.string.about_policy_title));
        // The web view receives the configured policy URL as its content extra, together with the
        // localized title.
        intent.putExtra(WebViewActivity.ARG_CONTENT,Config.CONFIG_POLICY_HTML_URL);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPresenterCreatedOrRestored(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public IntfFactoryPresenter<AboutPresenter> getPresenterFactory() {
        // Each call builds a new factory that uses this activity as its context.
        return new AboutFactoryPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter must already have been set by onPresenterCreatedOrRestored; otherwise this
        // call throws.
        presenter.onViewReady();
    }

    @Override
    public void setUpView() {
        isViewSetup = true;
        titleView.setText(R.string.about_title);

        // The policy, build and version rows are each searched with the same child ids, such as
        // setting_item_img and setting_item_title.
        ImageView policyImageView = policyView.findViewById(R.id.setting_item_img);
        policyImageView.setImageResource(R.drawable.icon_type_clause);
        TextView policyText = policyView.findViewById(R.id.setting_item_title);
        policyText.setText(R.string.about_policy);
        ImageView goImage = policyView.findViewById(R.id.setting_item_go);
        goImage.setVisibility(View.VISIBLE);

        TextView buildTitle = buildView.findViewById(R.id.setting_item_title);
        buildTitle.setText(R.string.about_version_title);
        // The size is given in scaled pixels, so 16 follows the user's font scale.
        buildTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        TextView subView = buildView.findViewById(R.id.setting_item_sub_title);
        subView.setVisibility(View.GONE);


        versionView.setBackgroundResource(R.drawable.line_bg_b_l_r);
        ImageView versionImageView = versionView.findViewById(R.id.setting_item_img);
        versionImageView.setImageResource(R.drawable.icon_type_movex);
        versionViewText = versionView.findViewById(R.id.setting_item_title);
        ImageView goVersionView = versionView.findViewById(R.id.setting_item_go);
        // The version row hides its arrow because, unlike the policy row, it has no click handler.
        goVersionView.setVisibility(View.GONE);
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
    public void showVersionName(String versionName) {
        // Formats about_version with the name; the presenter passes an empty string when no name
        // is available.
        versionViewText.setText(getString(R.string.about_version, versionName));
    }
}
