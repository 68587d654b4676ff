/*
 * Obtains a DatabaseHelper from DatabaseHelperFactory when constructed. Each create() call wraps
 * it in a new StoryLineMapPresenterModel, so all models from one factory share that helper.
 */
package com.cytebex.movesx.ui.map.storyline;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;

public class StoryLineMapFactoryPresenterModel implements IntfFactoryModel<StoryLineMapPresenterModel> {

    private DatabaseHelper databaseHelper;

    StoryLineMapFactoryPresenterModel(Context context) {
        databaseHelper = new DatabaseHelperFactory().create();
    }

    @Override
    public StoryLineMapPresenterModel create() {
        return new StoryLineMapPresenterModel(databaseHelper);
    }
}
