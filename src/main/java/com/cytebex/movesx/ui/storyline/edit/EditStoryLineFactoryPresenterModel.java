/*
 * Produces EditStoryLinePresenterModel objects. The constructor obtains one FootPointHelper from
 * its factory without using the context, and each create passes that same helper to a new model.
 */
package com.cytebex.movesx.ui.storyline.edit;

import android.content.Context;

import com.cytebex.movesx.base.IntfFactoryModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.helper.footpoint.FootPointHelperFactory;

public class EditStoryLineFactoryPresenterModel
        implements IntfFactoryModel<EditStoryLinePresenterModel>{

    private FootPointHelper footPointHelper;

    /**
     * Package-private, so only classes in this package, such as EditStoryLineFactoryPresenter, can
     * construct it.
     */
    EditStoryLineFactoryPresenterModel(Context context){
        footPointHelper = new FootPointHelperFactory().create();
    }

    @Override
    public EditStoryLinePresenterModel create() {
        return new EditStoryLinePresenterModel(footPointHelper);
    }
}
