/*
 * Builds EditLinePresenter instances. The constructor creates a single model from the context, and
 * every create call wraps that same model in a new presenter.
 */
package com.cytebex.movesx.ui.storyline.edit;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class EditStoryLineFactoryPresenter implements IntfFactoryPresenter<EditLinePresenter> {
    private EditStoryLinePresenterModel model;

    public EditStoryLineFactoryPresenter(Context context){
        this.model = new EditStoryLineFactoryPresenterModel(context).create();
    }

    @Override
    public EditLinePresenter create() {
        return new EditLinePresenter(model);
    }
}
