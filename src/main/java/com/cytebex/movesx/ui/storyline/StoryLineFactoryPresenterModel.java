/*
 * Creates story line models. One FootPointHelper is built in the constructor from
 * FootPointHelperFactory and is shared by every model this factory returns; the Context argument
 * is not stored.
 */
package com.cytebex.movesx.ui.storyline;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.footpoint.FootPointHelperFactory;

public class StoryLineFactoryPresenterModel implements IntfFactoryModel<StoryLinePresenterModel> {

    private FootPointHelper footPointHelper;

    StoryLineFactoryPresenterModel(Context context){
        footPointHelper = new FootPointHelperFactory().create();
    }

    @Override
    public StoryLinePresenterModel create() {
        return new StoryLinePresenterModel(footPointHelper);
    }
}
