/*
 * Presenter for the story line screen. The first time the view reports ready, it asks the view to
 * set up, shows loading and requests today's story line from the model. The model's answer comes
 * back through handleStoryLineRequest, which hides the loading state. prepareData flattens
 * response segments into StoryLineSegmentModel rows: one row for each place segment and one row
 * for each activity inside a move segment.
 */
package com.cytebex.movesx.ui.storyline;

import com.cytebex.movesx.base.BaseActivityPresenter;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.model.response.storyline.ActivitieModel;
import com.cytebex.movesx.model.response.storyline.SegmentsModel;
import com.cytebex.movesx.model.response.storyline.StoryLineResponse;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoryLinePresenter extends BaseActivityPresenter<StoryLineContract.View> implements StoryLineContract.Presenter {

    private static final String TAG = StoryLinePresenter.class.getSimpleName();

    private StoryLinePresenterModel model;

    public StoryLinePresenter(StoryLinePresenterModel model) {
        model.attachPresenter(this);
        this.model = model;
    }

    private void getStoryLine() {
        getView().showLoading();
        // The requested day is the device's current date formatted with DateUtils.DATE_FORMAT_06.
        // showLoading runs first so the view shows progress while the request is in flight.
        String formatDate = DateUtils.getDateFormate(new Date(), DateUtils.DATE_FORMAT_06);
        model.getStoryLine(formatDate);
    }

    /**
     * A null list gives an empty list, never null. Segments whose type matches neither the places
     * value nor the move value are dropped.
     */
    private List<StoryLineSegmentModel> prepareData(List<SegmentsModel> list) {
        List<StoryLineSegmentModel> modelList = new ArrayList<>();
        if (list == null) {
            return modelList;
        }
        for (SegmentsModel item : list) {
            if (Config.VALUE_SEGMENTS_PLACES.equals(item.getType())) {
                StoryLineSegmentModel segmentModel = new StoryLineSegmentModel();
                segmentModel.setStartTime(item.getStartTime());
                segmentModel.setEndTime(item.getEndTime());
                segmentModel.setType(item.getType());
                // Coordinates are copied only when both the place and its location are present;
                // otherwise lat and lon keep StoryLineSegmentModel's defaults.
                if (item.getPlace() != null) {
                    if (item.getPlace().getLocation() != null) {
                        segmentModel.setLat(item.getPlace().getLocation().getLat());
                        segmentModel.setLon(item.getPlace().getLocation().getLon());
                    }
                }

                modelList.add(segmentModel);
            } else if (Config.VALUE_SEGMENTS_MOVE.equals(item.getType())) {
                if (item.getActivities() != null) {
                    for (ActivitieModel activitieModel : item.getActivities()) {
                        StoryLineSegmentModel segmentModel = new StoryLineSegmentModel();
                        segmentModel.setStartTime(activitieModel.getStartTime());
                        segmentModel.setEndTime(activitieModel.getEndTime());
                        segmentModel.setType(item.getType());
                        segmentModel.setDuration(activitieModel.getDuration());
                        segmentModel.setActivity(activitieModel.getActivity());
                        segmentModel.setDistance(activitieModel.getDistance());

                        modelList.add(segmentModel);
                    }
                }
            }
        }
        return modelList;
    }

    @Override
    public StoryLineContract.View getNullView() {
        return new StoryLineContract.View() {

            @Override
            public void setStoryLineAdapter(String selectedDay, List<StoryLineSegmentModel> list) {

            }

            @Override
            public void setUpView() {

            }

            @Override
            public boolean isViewSetup() {
                return false;
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }

    @Override
    public void onViewReady() {
        // Guard so that repeated onStart calls neither repeat setup nor request data again. This
        // works only because setUpView makes isViewSetup return true.
        if (this.getView().isViewSetup()) {
            return;
        }
        this.getView().setUpView();

        getStoryLine();
    }

    @Override
    public void handleStoryLineRequest(StoryLineResponse response) {
        // Runs for both outcomes, because the model passes null on failure; only the loading state
        // is changed here.
        getView().hideLoading();
    }

    @Override
    public void onDestroy() {

    }
}
