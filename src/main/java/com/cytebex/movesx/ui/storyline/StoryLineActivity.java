/*
 * Screen that shows the day's story line in a RecyclerView. Its presenter comes from
 * StoryLineFactoryPresenter and is handed back through onPresenterCreatedOrRestored. On every
 * onStart the activity calls presenter.onViewReady, and the presenter uses isViewSetup so that
 * setup and the data request happen once per activity instance. When the presenter delivers
 * segments through setStoryLineAdapter, a new adapter is built with the Geocoder made in onCreate,
 * and the background image and main background are switched on. Loading is shown and hidden
 * through the base class's dialog.
 */
package com.cytebex.movesx.ui.storyline;

import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.ui.storyline.adapter.StoryLineAdapter;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;

import java.util.List;

public class StoryLineActivity extends BaseActivity<StoryLinePresenter, StoryLineContract.View>
        implements StoryLineContract.View {

    private final String TAG = StoryLineActivity.class.getSimpleName();

    @BindView(R.id.storyline_recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.storyline_background_image)
    public View backgroundView;
    @BindView(R.id.storyline_main_lay)
    public View mainView;

    private StoryLinePresenter presenter;
    private StoryLineAdapter adapter;
    private Geocoder geocoder;
    /**
     * Set by setUpView and never cleared here. The presenter reads it, so a later onStart does not
     * set up the view or reload the story line again.
     */
    private boolean isViewSetup;

    @Override
    public IntfFactoryPresenter<StoryLinePresenter> getPresenterFactory() {
        return new StoryLineFactoryPresenter(this);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_line);
        ButterKnife.bind(this);
        // Created once here because every adapter built in setStoryLineAdapter is given this
        // Geocoder, so it must exist before the presenter delivers data.
        geocoder = new Geocoder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPresenterCreatedOrRestored(StoryLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setStoryLineAdapter(String selectedDay, List<StoryLineSegmentModel> list) {
        // Each call builds a fresh adapter that replaces any earlier one. Calendar and settings
        // taps both only show a short toast.
        adapter = new StoryLineAdapter(this, geocoder, selectedDay, list, new StoryLineContract.StoryLineCallback() {
            @Override
            public void onCalendarClicked() {
                Toast.makeText(StoryLineActivity.this, "开发中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSettingClicked() {
                Toast.makeText(StoryLineActivity.this, "开发中...", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The background image and the main layout's colour change only after data has arrived,
        // not during onCreate.
        backgroundView.setVisibility(View.VISIBLE);
        mainView.setBackgroundResource(R.color.colorSecondaryGray05);
    }

    @Override
    public void setUpView() {
        isViewSetup = true;
    }

    @Override
    public void showLoading() {
        showLoadDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on presenter having been set through onPresenterCreatedOrRestored before onStart;
        // until then the field is still null.
        presenter.onViewReady();
    }
}
