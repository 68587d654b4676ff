/*
 * Builds StoryLinePresenter instances; each one gets the same model, which is created once when
 * this factory is constructed.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class StoryLineFactoryPresenter implements IntfFactoryPresenter<StoryLinePresenter> {

    private StoryLinePresenterModel model = new StoryLineFactoryPresenterModel().create();

    StoryLineFactoryPresenter() {
    }

    @Override
    public StoryLinePresenter create() {
        return new StoryLinePresenter(model);
    }
}
