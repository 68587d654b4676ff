/*
 * Presenter for the story-line edit screen. Its constructor attaches it to the model it is given.
 * onViewReady calls setUpView on the current view only while that view's isViewSetup flag is still
 * false. getNullView supplies a View whose setUpView does nothing and whose isViewSetup reports
 * false.
 */
package com.cytebex.movesx.ui.storyline.edit;

import com.cytebex.movesx.base.BaseActivityPresenter;

public class EditLinePresenter extends BaseActivityPresenter<EditStoryLineContract.View>
        implements EditStoryLineContract.Presenter {
    private static final String TAG = "EditLinePresenter";

    private EditStoryLinePresenterModel model;

    /**
     * Attaches to the model at construction, so the model is bound before any view call reaches
     * this presenter.
     */
    public EditLinePresenter(EditStoryLinePresenterModel model) {
        this.model = model;
        model.attachPresenter(this);
    }

    @Override
    public EditStoryLineContract.View getNullView() {
        return new EditStoryLineContract.View() {
            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void setUpView() {

            }
        };
    }

    @Override
    public void onViewReady() {
        // This early return makes repeated onViewReady calls, one per onStart, harmless: setUpView
        // runs once for each view that keeps its flag set.
        if (getView().isViewSetup()){
            return;
        }
        getView().setUpView();
    }

    @Override
    public void onDestroy() {

    }

}
