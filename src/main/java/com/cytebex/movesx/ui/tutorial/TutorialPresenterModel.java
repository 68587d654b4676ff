/*
 * Model for the tutorial screen, holding no data of its own, with presenter tracking inherited
 * from BasePresenterModel. getNullPresenter returns a presenter whose methods all do nothing and
 * whose getView and getNullView both return null.
 */
package com.cytebex.movesx.ui.tutorial;

import com.cytebex.movesx.base.BasePresenterModel;

public class TutorialPresenterModel extends BasePresenterModel<TutorialContract.Presenter>
        implements TutorialContract.Model {
    private static final String TAG = "TutorialPresenterModel";

    @Override
    public void onDestroy() {

    }

    @Override
    public TutorialContract.Presenter getNullPresenter() {
        return new TutorialContract.Presenter() {
            @Override
            public void onViewReady() {

            }

            @Override
            public void onStartClicked() {

            }

            @Override
            public TutorialContract.View getNullView() {
                // Code that reaches the View through this presenter gets null, so it must check
                // before calling any View method.
                return null;
            }

            @Override
            public TutorialContract.View getView() {
                return null;
            }

            @Override
            public void onViewAttached(TutorialContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

}
