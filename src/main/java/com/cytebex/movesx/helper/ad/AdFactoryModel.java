/*
 * Lazily builds the single AdModel, held in a static field and wired to a database helper and the
 * current user profile model. create must run once with a context before getInstance is used, or
 * getInstance returns null. Later create calls ignore their context and return the same object.
 */
package com.cytebex.movesx.helper.ad;

import android.content.Context;

import com.cytebex.movesx.base.IntfSingletonFactory;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.user.UserProfileFactoryModel;
import com.cytebex.movesx.helper.user.UserProfileModel;

public class AdFactoryModel implements IntfSingletonFactory<AdModel> {
    private static final String TAG = "AdFactoryModel";

    private DatabaseHelper databaseHelper;
    private UserProfileModel userProfileModel;
    private static AdModel instance;


    @Override
    public AdModel create(Context context) {
        if (instance == null){
            databaseHelper = new DatabaseHelperFactory().create(context);
            userProfileModel = new UserProfileFactoryModel().getInstance();
            instance = new AdModel(context, userProfileModel, databaseHelper);
        }
        return instance;
    }

    @Override
    public AdModel getInstance() {
        return instance;
    }
}
