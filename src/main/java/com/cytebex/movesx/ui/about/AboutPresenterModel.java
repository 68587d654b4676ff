/*
 * Model behind the About presenter. It holds no data and adds only a no-op presenter and an empty
 * onDestroy to BasePresenterModel.
 */
package com.cytebex.movesx.ui.about;

import com.cytebex.movesx.base.BasePresenterModel;

public class AboutPresenterModel extends BasePresenterModel<AboutContract.Presenter> implements AboutContract.Model {

    private static final String TAG = "AboutPresenterModel";


    @Override
    public AboutContract.Presenter getNullPresenter() {
        // Every method of this no-op presenter does nothing, and both getView and getNullView
        // return null, so callers must not dereference its view.
        return new AboutContract.Presenter() {
            @Override
            public AboutContract.View getView() {
                return null;
            }

            @Override
            public void onViewAttached(AboutContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public AboutContract.View getNullView() {
                return null;
            }
        };
    }

    @Override
    public void onDestroy() {

    }
}
