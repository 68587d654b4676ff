/*
 * Returns a fresh, empty TutorialPresenterModel on each create. The context given to the
 * package-private constructor is not kept.
 */
package com.cytebex.movesx.ui.tutorial;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;

public class TutorialFactoryPresenterModel implements IntfFactoryModel<TutorialPresenterModel> {

    TutorialFactoryPresenterModel(Context context) {

    }

    @Override
    public TutorialPresenterModel create() {
        return new TutorialPresenterModel();
    }
}
