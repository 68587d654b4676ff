/*
 * Creates a new AboutPresenterModel on each create call; the context argument is not used.
 */
package com.cytebex.movesx.ui.about;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;

public class AboutFactoryPresenterModel implements IntfFactoryModel<AboutPresenterModel> {

    AboutFactoryPresenterModel(Context context) {
    }

    @Override
    public AboutPresenterModel create() {
        return new AboutPresenterModel();
    }

}
