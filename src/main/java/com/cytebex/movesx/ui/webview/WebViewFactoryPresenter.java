/*
 * Creates the model once in its constructor, so every presenter that create() returns from one
 * factory shares that same model instance.
 */
package com.cytebex.movesx.ui.webview;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class WebViewFactoryPresenter implements IntfFactoryPresenter<WebViewPresenter> {

    private WebViewPresenterModel model;

    public WebViewFactoryPresenter(final Context context) {
        model = new WebViewFactoryModel(context).create();
    }

    @Override
    public WebViewPresenter create() {
        return new WebViewPresenter(model);
    }
}
