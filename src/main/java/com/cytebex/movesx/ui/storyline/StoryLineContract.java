/*
 * Defines the story line screen's contracts. The model fetches one day's story line, the presenter
 * receives the response and the view-ready signal, and the view shows segments and loading state.
 * StoryLineCallback carries calendar and settings taps out of the adapter.
 */
package com.cytebex.movesx.ui.storyline;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;

import java.util.List;

public class StoryLineContract {

    /**
     * Public intent extra keys, unlike the package-private interfaces declared below them.
     */
    public static final String INTENT_CALENDAR_SHOW_DAY = "intent_calendar_show_day";
    public static final String INTENT_CALENDAR_RESULT = "intent_calendar_result";

    interface Model {
        void getStoryLine(String selectedDay);
    }

    interface View extends IntfActivityView {
        void setStoryLineAdapter(String selectedDay, List<StoryLineSegmentModel> list);

        void setUpView();

        /**
         * Lets the presenter skip setup and reloading when the view reports it has already been
         * set up.
         */
        boolean isViewSetup();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IntfPresenter<View> {
        void handleStoryLineRequest(StoryLineResponse response);

        void onViewReady();
    }

    public interface StoryLineCallback {
        void onCalendarClicked();

        void onSettingClicked();
    }
}
