/*
 * Groups the view, presenter and model interfaces of the web page screen; the presenter drives the
 * screen only through these view methods, and the model declares nothing of its own.
 */
package com.cytebex.movesx.ui.webview;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public interface WebViewContract {

    interface Presenter extends IntfPresenter<View> {
        void onViewReady();
    }

    interface Model {

    }

    interface View extends IntfActivityView {
        public String getIntentContentTitle();

        public String getIntentUrl();

        public void initWebView();

        public void setTitle(final String title);

        public void setUrl(final String url);
    }
}
