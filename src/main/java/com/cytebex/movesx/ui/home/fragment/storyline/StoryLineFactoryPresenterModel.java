/*
 * Assembles a StoryLinePresenterModel from five helpers: the foot point helper, database helper,
 * user profile model, system model and ad model. The helpers are obtained once, when the factory
 * is constructed, and create passes the same instances to every model it builds. Two come from
 * create() on their factories and three from getInstance().
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.ad.AdFactoryModel;
import com.cytebex.movesx.helper.ad.AdModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.footpoint.FootPointHelperFactory;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;

public class StoryLineFactoryPresenterModel implements IntfFactoryModel<StoryLinePresenterModel> {

    private FootPointHelper footPointHelper = new FootPointHelperFactory().create();

    private DatabaseHelper databaseHelper = new DatabaseHelperFactory().create();

    private UserProfileModel userProfileModel = new UserProfileFactoryModel().getInstance();

    private SystemModel systemModel = new SystemFactoryModel().getInstance();

    private AdModel adModel = new AdFactoryModel().getInstance();

    /**
     * Package-private, so only classes in this package can construct it.
     */
    StoryLineFactoryPresenterModel() {
    }

    @Override
    public StoryLinePresenterModel create() {
        return new StoryLinePresenterModel(
                footPointHelper,
                databaseHelper,
                userProfileModel,
                systemModel,
                adModel
        );
    }
}
