/*
 * Groups the Presenter, View and Model interfaces of the story-line edit screen, together with two
 * intent-extra key strings. The View exposes an isViewSetup flag that the presenter checks before
 * it calls setUpView.
 */
package com.cytebex.movesx.ui.storyline.edit;

import com.cytebex.movesx.base.IntfActivityView;
import com.cytebex.movesx.base.IntfPresenter;

public class EditStoryLineContract {
    interface Presenter extends IntfPresenter<View> {
        void onViewReady();
    }

    interface View extends IntfActivityView {
        public boolean isViewSetup();

        public void setUpView();
    }

    interface Model {

    }

    public static final String INTENT_CALENDAR_SHOW_DAY = "intent_calendar_show_day";
    public static final String INTENT_CALENDAR_RESULT = "intent_calendar_result";

}
