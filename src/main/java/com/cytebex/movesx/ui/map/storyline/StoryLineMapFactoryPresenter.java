/*
 * Builds one model in the constructor and passes that same instance to each presenter that
 * create() returns. Each new presenter attaches itself to that shared model.
 */
package com.cytebex.movesx.ui.map.storyline;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class StoryLineMapFactoryPresenter implements IntfFactoryPresenter<StoryLineMapPresenter> {

    private StoryLineMapPresenterModel model;

    public StoryLineMapFactoryPresenter(Context context) {
        model = new StoryLineMapFactoryPresenterModel(context).create();
    }

    @Override
    public StoryLineMapPresenter create() {
        return new StoryLineMapPresenter(model);
    }
}
