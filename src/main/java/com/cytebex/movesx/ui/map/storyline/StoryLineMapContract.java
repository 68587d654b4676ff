/*
 * Groups the story line map screen's model, presenter and view interfaces with the intent key that
 * carries the date. The view supplies that date and draws segments. The presenter is driven by
 * onViewReady. The model looks up a stored story line by date.
 */
package com.cytebex.movesx.ui.map.storyline;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;
import com.cytebex.movesx.model.db.StoryLineModel;
import com.cytebex.movesx.model.response.storyline.SegmentsModel;

import java.util.List;

public class StoryLineMapContract {

    public static final String INTENT_STORY_LINE_DATE = "intent_story_line_date";

    interface Model {

        StoryLineModel getStoryLineByDate(String date);
    }

    interface Presenter extends IntfPresenter<View> {

        void onViewReady();

    }

    interface View extends IntfActivityView {

        String getIntentStoryLineDate();

        void finishActivity();

        void setUpView(List<SegmentsModel> segments);

        void onBackClicked();
    }

}
