/*
 * Lets BaseActivity create a SettingPresenter; each create call returns a new one, and the context
 * passed in is not kept.
 */
package com.cytebex.movesx.ui.setting;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryPresenter;

public class SettingFactoryPresenter implements IntfFactoryPresenter<SettingPresenter> {

    public SettingFactoryPresenter(Context context) {
    }

    @Override
    public SettingPresenter create() {
        return new SettingPresenter();
    }
}
