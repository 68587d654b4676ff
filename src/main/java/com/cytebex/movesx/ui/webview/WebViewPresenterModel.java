/*
 * Model for the web page screen; it adds no data of its own to BasePresenterModel and only
 * supplies an inert presenter and an empty onDestroy.
 */
package com.cytebex.movesx.ui.webview;

import com.cytebex.movesx.base.BasePresenterModel;

public class WebViewPresenterModel extends BasePresenterModel<WebViewContract.Presenter>
        implements WebViewContract.Model {

    private final String TAG = WebViewPresenterModel.class.getSimpleName();

    /**
     * A presenter whose getView and getNullView both return null and whose callbacks do nothing,
     * so any caller that uses its getView result must handle null.
     */
    @Override
    public WebViewContract.Presenter getNullPresenter() {
        return new WebViewContract.Presenter() {
            @Override
            public WebViewContract.View getNullView() {
                return null;
            }

            @Override
            public WebViewContract.View getView() {
                return null;
            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onViewAttached(final WebViewContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onViewReady() {

            }
        };
    }

    @Override
    public void onDestroy() {
    }

}
