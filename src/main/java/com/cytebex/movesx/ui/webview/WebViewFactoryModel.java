/*
 * Builds a new WebViewPresenterModel on each create call; the Context passed to the constructor is
 * not used.
 */
package com.cytebex.movesx.ui.webview;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;

public class WebViewFactoryModel implements IntfFactoryModel<WebViewPresenterModel> {
    public WebViewFactoryModel(final Context context) {

    }

    @Override
    public WebViewPresenterModel create() {
        return new WebViewPresenterModel();
    }
}
