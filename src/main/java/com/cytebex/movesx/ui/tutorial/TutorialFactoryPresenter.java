/*
 * Creates TutorialPresenter objects. The constructor builds one TutorialPresenterModel through
 * TutorialFactoryPresenterModel, and each create passes that same model to a new presenter, which
 * attaches itself to it.
 */
package com.cytebex.movesx.ui.tutorial;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class TutorialFactoryPresenter implements IntfFactoryPresenter<TutorialPresenter> {
    private TutorialPresenterModel model;

    public TutorialFactoryPresenter(Context context) {
        model = new TutorialFactoryPresenterModel(context).create();
    }

    @Override
    public TutorialPresenter create() {
        return new TutorialPresenter(model);
    }
}
