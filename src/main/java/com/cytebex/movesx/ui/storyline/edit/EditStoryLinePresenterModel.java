/*
 * Model for the story-line edit screen. It holds the FootPointHelper it is given and tracks its
 * presenter through BasePresenterModel. getNullPresenter returns a presenter whose methods all do
 * nothing, and whose getView and getNullView both return null, so callers going through it must
 * handle null.
 */
package com.cytebex.movesx.ui.storyline.edit;

import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;

public class EditStoryLinePresenterModel extends BasePresenterModel<EditStoryLineContract.Presenter>
    implements EditStoryLineContract.Model {
    private static final String TAG = "EditStoryLinePresenterModel";

    /**
     * Supplied through the constructor. It is the same instance as in every other model created by
     * the same EditStoryLineFactoryPresenterModel.
     */
    private FootPointHelper footPointHelper;

    public EditStoryLinePresenterModel(FootPointHelper footPointHelper){
        this.footPointHelper = footPointHelper;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public EditStoryLineContract.Presenter getNullPresenter() {
        return new EditStoryLineContract.Presenter() {
            @Override
            public void onViewReady() {

            }

            @Override
            public EditStoryLineContract.View getNullView() {
                // Returns null rather than a View that does nothing, unlike
                // EditLinePresenter.getNullView.
                return null;
            }

            @Override
            public EditStoryLineContract.View getView() {
                return null;
            }

            @Override
            public void onViewAttached(EditStoryLineContract.View view) {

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
