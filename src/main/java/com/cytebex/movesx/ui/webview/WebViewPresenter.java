/*
 * Fills the web page screen: when the view reports it is ready, the presenter reads the title and
 * URL from the view's intent and hands them back to the view. Attach and detach run the base class
 * first and then attach the model to, or detach it from, this presenter.
 */
package com.cytebex.movesx.ui.webview;

import com.cytebex.movesx.base.BaseActivityPresenter;

public class WebViewPresenter extends BaseActivityPresenter<WebViewContract.View>
        implements WebViewContract.Presenter {

    private final String TAG = WebViewPresenter.class.getSimpleName();

    private WebViewPresenterModel model;

    /**
     * Holds the URL read in onViewReady.
     */
    private String content;

    public WebViewPresenter(final WebViewPresenterModel model) {
        this.model = model;
    }

    /**
     * A view whose getters return null and whose other methods do nothing.
     */
    @Override
    public WebViewContract.View getNullView() {
        return new WebViewContract.View() {
            @Override
            public String getIntentContentTitle() {
                return null;
            }

            @Override
            public String getIntentUrl() {
                return null;
            }

            @Override
            public void initWebView() {

            }

            @Override
            public void setTitle(final String title) {

            }

            @Override
            public void setUrl(final String url) {

            }
        };
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onViewAttached(final WebViewContract.View view) {
        super.onViewAttached(view);
        model.attachPresenter(WebViewPresenter.this);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        model.detachPresenter();
    }

    @Override
    public void onViewReady() {
        // The WebView settings from initWebView are applied before setUrl starts loading; a
        // missing extra passes null to setTitle and to setUrl.
        getView().setTitle(getView().getIntentContentTitle());
        content = getView().getIntentUrl();
        getView().initWebView();
        getView().setUrl(content);
    }
}
