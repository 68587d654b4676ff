/*
 * Presenter for the tutorial. onStartClicked stores true under the has-displayed-tutorial key
 * through SharedPrefHelper, then tells the view to start the user flow. onViewReady only forwards
 * to setUpView. getNullView supplies a View whose three methods do nothing.
 */
package com.cytebex.movesx.ui.tutorial;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;

public class TutorialPresenter extends BaseActivityPresenter<TutorialContract.View>
    implements TutorialContract.Presenter {
    private static final String TAG = "TutorialPresenter";

    private TutorialPresenterModel model;
    private SharedPrefHelper sharedPrefHelper;

    public TutorialPresenter(TutorialPresenterModel model) {
        this.model = model;
        // Attaches to the model in the constructor, so the model is bound as soon as the factory
        // creates this presenter.
        model.attachPresenter(this);

        // The preferences helper comes from SharedPrefHelperFactory.getInstance rather than from
        // the model.
        this.sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    @Override
    public TutorialContract.View getNullView() {
        return new TutorialContract.View() {
            @Override
            public void setUpView() {

            }

            @Override
            public void startUser() {

            }

            @Override
            public void navigationPolicyPage() {

            }
        };
    }

    @Override
    public void onViewReady() {
        getView().setUpView();
    }

    @Override
    public void onStartClicked() {
        // The flag is written before getView().startUser(), so it is stored whichever view is
        // attached at that moment.
        sharedPrefHelper.put(Config.KEY_SHAREDPREF_HAS_DISPLAY_TUTORIAL_PAGE, true);
        getView().startUser();
    }

    @Override
    public void onDestroy() {

    }

}
