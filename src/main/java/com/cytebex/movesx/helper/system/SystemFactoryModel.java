/*
 * Lazily builds one SystemModel kept in a static field and shared by every factory object, so
 * create must run before getInstance returns anything but null.
 */
package com.cytebex.movesx.helper.system;

import android.content.Context;

import com.cytebex.movesx.base.IntfSingletonFactory;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;

public class SystemFactoryModel implements IntfSingletonFactory<SystemModel> {
    private static final String TAG = SystemFactoryModel.class.getSimpleName();
    private SharedPrefHelper sharedPrefHelper;
    private static SystemModel instance;

    @Override
    public SystemModel create(Context context) {
        // The instance is static but sharedPrefHelper belongs to each factory object, so a factory
        // whose create finds the instance already set leaves its own helper null.
        if (SystemFactoryModel.instance == null) {
            this.sharedPrefHelper = new SharedPrefHelperFactory(context).getInstance();
            SystemFactoryModel.instance = new SystemModel(context, sharedPrefHelper);
        }
        return SystemFactoryModel.instance;
    }

    @Override
    public SystemModel getInstance() {
        // Returns null until some factory's create has run.
        return SystemFactoryModel.instance;
    }
}
