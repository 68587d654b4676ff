/*
 * Loads the story line for the screen's date and hands its segments to the view. onViewReady reads
 * the date from the view and finishes the screen when the date is null or empty. Otherwise
 * loadStoryLine fetches the stored row, parses its JSON with Gson into StoryLineResponse, and
 * calls setUpView with the segments, or with null.
 */
package com.cytebex.movesx.ui.map.storyline;

import android.text.TextUtils;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.model.response.storyline.SegmentsModel;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.google.gson.Gson;

import java.util.List;

public class StoryLineMapPresenter extends BaseActivityPresenter<StoryLineMapContract.View> implements StoryLineMapContract.Presenter {

    private static final String TAG = "StoryLineMapPresenter";

    private Gson mGson;

    private String dateStoryLine;

    private StoryLineMapPresenterModel model;

    /**
     * Attaches itself to the model before keeping a reference to it.
     */
    public StoryLineMapPresenter(StoryLineMapPresenterModel model) {
        model.attachPresenter(this);
        this.model = model;
        mGson = new Gson();
    }

    @Override
    public StoryLineMapContract.View getNullView() {
        return new StoryLineMapContract.View() {
            @Override
            public String getIntentStoryLineDate() {
                return null;
            }

            @Override
            public void finishActivity() {

            }

            @Override
            public void setUpView(List<SegmentsModel> segments) {

            }

            @Override
            public void onBackClicked() {

            }
        };
    }

    @Override
    public void onViewReady() {
        dateStoryLine = getView().getIntentStoryLineDate();
        if (TextUtils.isEmpty(dateStoryLine)) {
            getView().finishActivity();
            return;
        }
        loadStoryLine();
    }

    @Override
    public void onDestroy() {

    }

    private void loadStoryLine() {
        StoryLineModel storyLineModel = model.getStoryLineByDate(dateStoryLine);
        StoryLineResponse storyLineResponse = null;
        // A missing row or empty JSON skips parsing, and the view then receives null rather than
        // an empty list.
        if (storyLineModel != null && !TextUtils.isEmpty(storyLineModel.getJson())) {
            storyLineResponse = mGson.fromJson(storyLineModel.getJson(), StoryLineResponse.class);
        }
        if (storyLineResponse != null) {
            // Passes the parsed segments unchanged, which may themselves be null if the JSON has
            // none.
            getView().setUpView(storyLineResponse.getSegments());
            return;
        }
        getView().setUpView(null);
    }
}
