/*
 * Answers the presenter's story line lookup by delegating to the DatabaseHelper given at
 * construction. getNullPresenter supplies a presenter whose methods do nothing and whose getView
 * and getNullView both return null. onDestroy releases nothing, since the helper is supplied from
 * outside.
 */
package com.cytebex.movesx.ui.map.storyline;

import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.model.db.StoryLineModel;

public class StoryLineMapPresenterModel extends BasePresenterModel<StoryLineMapContract.Presenter> implements StoryLineMapContract.Model {

    private static final String TAG = "StoryLineMapPresenterModel";

    private DatabaseHelper databaseHelper;

    public StoryLineMapPresenterModel(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public StoryLineMapContract.Presenter getNullPresenter() {
        return new StoryLineMapContract.Presenter() {
            @Override
            public StoryLineMapContract.View getNullView() {
                return null;
            }

            @Override
            public StoryLineMapContract.View getView() {
                return null;
            }

            @Override
            public void onViewAttached(StoryLineMapContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

    @Override
    public StoryLineModel getStoryLineByDate(String date) {
        return databaseHelper.getStoryLineByDate(date);
    }

    @Override
    public void onDestroy() {

    }
}
