/*
 * Story line model that hands the fetch for one day to FootPointHelper and reports the result back
 * to its presenter. Success and failure both end in the presenter's handleStoryLineRequest, with
 * the response on success and null on failure, so the presenter has one entry point for both
 * outcomes. getNullPresenter supplies a presenter whose methods do nothing and whose view getters
 * return null.
 */
package com.cytebex.movesx.ui.storyline;

import com.cytebex.movesx.api.ApiRequestCallback;
import com.cytebex.movesx.base.BasePresenterModel;
import com.cytebex.movesx.helper.footpoint.FootPointHelper;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;

public class StoryLinePresenterModel extends BasePresenterModel<StoryLineContract.Presenter>
        implements StoryLineContract.Model {

    private static final String TAG = StoryLinePresenterModel.class.getSimpleName();

    private FootPointHelper footPointHelper;

    public StoryLinePresenterModel(FootPointHelper helper) {
        footPointHelper = helper;
    }

    @Override
    public StoryLineContract.Presenter getNullPresenter() {
        return new StoryLineContract.Presenter() {
            @Override
            public void handleStoryLineRequest(StoryLineResponse response) {

            }

            @Override
            public void onViewReady() {

            }

            @Override
            public void onViewAttached(StoryLineContract.View view) {

            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public StoryLineContract.View getView() {
                return null;
            }

            @Override
            public StoryLineContract.View getNullView() {
                return null;
            }
        };
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getStoryLine(String selectedDay) {
        // getPresenter is called when the callback fires, not when the request starts, so the
        // result goes to whichever presenter it returns at that moment.
        footPointHelper.getStoryLine(selectedDay, new ApiRequestCallback<StoryLineResponse>() {

            @Override
            public void onRequestSuccess(StoryLineResponse response) {
                StoryLinePresenterModel.this.getPresenter().handleStoryLineRequest(response);
            }

            @Override
            public void onRequestFail() {
                // null stands for a failed request, so handleStoryLineRequest must accept a null
                // response.
                StoryLinePresenterModel.this.getPresenter().handleStoryLineRequest(null);
            }
        });
    }
}
