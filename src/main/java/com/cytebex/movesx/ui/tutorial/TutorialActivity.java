/*
 * Three-page tutorial screen. onCreate sets the layout and binds the ViewPager. init then inflates
 * each entry of pageLayouts, lets updateViewPagerView wire the last page, and hands the list to
 * GuideViewPagerAdapter. On that page the start button calls the presenter's onStartClicked, which
 * records that the tutorial was shown and calls back startUser to open HomeActivity. The policy
 * text opens WebViewActivity. The presenter field is filled by onPresenterCreatedOrRestored and is
 * read only when a click happens.
 */
package com.cytebex.movesx.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends BaseActivity<TutorialPresenter, TutorialContract.View>
    implements TutorialContract.View {
    private final String TAG = TutorialActivity.class.getSimpleName();
    private TutorialPresenter presenter;

    /**
     * Page order in the pager follows this array. The index 2 check in updateViewPagerView assumes
     * exactly three entries with the start page last.
     */
    private static final int[] pageLayouts = {
            R.layout.view_tutorial_page_first,
            R.layout.view_tutorial_page_second,
            R.layout.view_tutorial_page_thrid
    };

    /**
     * Built once in init. The adapter holds this same list, so changing it changes the pager's
     * pages.
     */
    private List<View> views;
    private GuideViewPagerAdapter adapter;

    @BindView(R.id.tut_viewpager)
    protected ViewPager vp;

    private void init(){
        views = new ArrayList<>();

        for (int i=0; i < pageLayouts.length; i++){
            // Inflating with a null parent applies no container layout params. The pager attaches
            // each page later in instantiateItem.
            final View v = LayoutInflater.from(this).inflate(pageLayouts[i], null);

            // 更新 viewpager view 的 View
            updateViewPagerView(v, i);

            views.add(v);
        }

        adapter = new GuideViewPagerAdapter(views);
        vp.setAdapter(adapter);
    }

    /**
     * 更新 ViewPager View
     * @param view
     * @param position
     */
    private void updateViewPagerView(View view, int position){
        // 進入顯示按鈕
        if (2 == position){
            // Index 2 is the last entry of pageLayouts, so only that page gets the start button and
            // the policy text.
            TextView mExploreNowTV = ButterKnife.findById(view, R.id.tutorial_guide_page_third_btn);
            mExploreNowTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // presenter is read at click time, so it only has to be set before the user
                    // taps.
                    presenter.onStartClicked();
                }
            });

            String policyName = this.getString(R.string.tutorial_guide_page_third_policy_value);
            String policyContent = this.getString(R.string.tutorial_guide_page_third_policy, policyName);
            // policyContent must contain policyName; otherwise indexOf returns -1 and setSpan
            // throws. For example, with name "Privacy" inside "Read our Privacy", start is 9 and
            // end is 16, so only those seven characters turn blue.
            int start = policyContent.indexOf(policyName);
            int end = start + policyName.length();

            SpannableString spannableString = new SpannableString(policyContent);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.getColor(R.color.colorBlue01));
            // The span covers characters start to end-1. INCLUSIVE_EXCLUSIVE matters only for text
            // inserted later, and this text is never edited.
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            TextView policy = ButterKnife.findById(view, R.id.tutorial_guide_page_third_policy);
            policy.setText(spannableString);
            // The whole TextView is clickable, not just the coloured span.
            policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigationPolicyPage();
                }
            });
        }

    }

    @Override
    public IntfFactoryPresenter getPresenterFactory() {
        return new TutorialFactoryPresenter(this);
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * View 初始化設置
     */
    @Override
    public void setUpView() {

    }

    @Override
    public void startUser() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity in the task. finish then
        // drops the tutorial itself, so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigationPolicyPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_TITLE, this.getString(R.string.about_policy_title));
        // The policy URL is passed as the content extra. The tutorial stays open underneath, so
        // Back from the web page returns here.
        intent.putExtra(WebViewActivity.ARG_CONTENT, Config.CONFIG_POLICY_HTML_URL);
        startActivity(intent);

    }

    @Override
    protected void onPresenterCreatedOrRestored(TutorialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        // init must run after ButterKnife.bind, because it calls vp.setAdapter.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
