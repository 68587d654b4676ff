/*
 * Builds AboutPresenter instances. The model and system model are created once in the constructor
 * and passed to every presenter this factory creates.
 */
package com.cytebex.movesx.ui.about;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.system.SystemModel;

public class AboutFactoryPresenter implements IntfFactoryPresenter<AboutPresenter> {

    private AboutPresenterModel model;
    private SystemModel systemModel;

    public AboutFactoryPresenter(Context context) {
        // The context goes to the model factory, which ignores it.
        model = new AboutFactoryPresenterModel(context).create();
        systemModel = new SystemFactoryModel().getInstance();
    }

    @Override
    public AboutPresenter create() {
        return new AboutPresenter(model,systemModel);
    }


}
