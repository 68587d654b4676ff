/*
 * Builds a HomePresenterModel from its dependencies. The footprint helper, database helper, user
 * profile model and system model come from their factories when this factory is constructed. Each
 * create call wraps those same four instances in a new HomePresenterModel. The Context argument is
 * taken but not stored.
 */
package com.cytebex.movesx.ui.home_test;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.footpoint.FootPointHelperFactory;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;

public class HomeFactoryPresenterModel implements IntfFactoryModel<HomePresenterModel> {
    /**
     * These initializers run before the constructor body, so all four dependencies exist before
     * create can be called.
     */
    private FootPointHelper footPointHelper = new FootPointHelperFactory().create();
    private DatabaseHelper databaseHelper = new DatabaseHelperFactory().create();
    private UserProfileModel userProfileModel = new UserProfileFactoryModel().getInstance();
    private SystemModel systemModel = new SystemFactoryModel().getInstance();

    HomeFactoryPresenterModel(Context context) {
    }

    @Override
    public HomePresenterModel create() {
        return new HomePresenterModel(footPointHelper, databaseHelper, userProfileModel, systemModel);
    }
}
