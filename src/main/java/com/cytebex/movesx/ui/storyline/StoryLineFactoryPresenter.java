/*
 * Builds story line presenters: the constructor creates one model through
 * StoryLineFactoryPresenterModel, and every create call wraps that same model in a new presenter,
 * which attaches itself to it.
 */
package com.cytebex.movesx.ui.storyline;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class StoryLineFactoryPresenter implements IntfFactoryPresenter<StoryLinePresenter> {

    private StoryLinePresenterModel presenterModel;

    public StoryLineFactoryPresenter(Context context) {
        this.presenterModel = new StoryLineFactoryPresenterModel(context).create();
    }

    @Override
    public StoryLinePresenter create() {
        return new StoryLinePresenter(this.presenterModel);
    }
}
