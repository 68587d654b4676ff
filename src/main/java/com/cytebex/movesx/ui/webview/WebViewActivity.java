/*
 * Shows a toolbar title and a web page in a WebView, both taken from the launching Intent's
 * extras. The activity is a passive view: ButterKnife binds the title, the WebView and the back
 * button in onCreate, and onStart asks the presenter to fill the screen. The presenter then calls
 * back getIntentContentTitle, setTitle, getIntentUrl, initWebView and setUrl in that order. The
 * back button only finishes the activity.
 */
package com.cytebex.movesx.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;

public class WebViewActivity
        extends BaseActivity<WebViewPresenter, WebViewContract.View>
        implements WebViewContract.View {

    /**
     * Intent extra keys; ARG_CONTENT carries the URL to load, not page text, and a missing extra
     * makes the matching getter return null.
     */
    public static final String ARG_TITLE = "WebViewActivity.Title";
    public static final String ARG_CONTENT = "WebViewActivity.url";

    private final String TAG = WebViewActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.webview_webview)
    WebView webView;

    /**
     * Assigned only in onPresenterCreatedOrRestored, and onStart dereferences it, so that callback
     * must have run before the activity starts.
     */
    private WebViewPresenter presenter;

    @Override
    public String getIntentContentTitle() {
        return getIntent().getStringExtra(ARG_TITLE);
    }

    @Override
    public String getIntentUrl() {
        return getIntent().getStringExtra(ARG_CONTENT);
    }

    @Override
    public IntfFactoryPresenter<WebViewPresenter> getPresenterFactory() {
        // Returns a new factory on each call and passes this activity as its Context.
        return new WebViewFactoryPresenter(WebViewActivity.this);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void initWebView() {
        // The presenter calls this before setUrl, so these settings are in place before any page
        // starts loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.toolbar_nav_back)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must come after setContentView so the bound ids exist in the inflated layout; a missing
        // view makes the binding throw.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's page and internal state before the base class teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPresenterCreatedOrRestored(final WebViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onViewReady();
    }

    /**
     * This String overload implements the contract method and writes the toolbar TextView, not the
     * window title that Activity.setTitle(CharSequence) sets.
     */
    @Override
    public void setTitle(final String title) {
        this.title.setText(title);
    }

    @Override
    public void setUrl(final String url) {
        webView.loadUrl(url);
    }
}
