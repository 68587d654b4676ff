/*
 * Activity for the story-line edit screen. onCreate inflates the layout, binds the RecyclerView
 * through ButterKnife and creates a Geocoder. The presenter comes from the factory returned by
 * getPresenterFactory and is handed in through onPresenterCreatedOrRestored. Each onStart forwards
 * to the presenter's onViewReady, which calls setUpView only while isViewSetup is still false.
 */
package com.cytebex.movesx.ui.storyline.edit;

import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.ui.storyline.adapter.StoryLineAdapter;

public class EditStoryLineActivity extends BaseActivity<EditLinePresenter,EditStoryLineContract.View>
    implements EditStoryLineContract.View {
    private final String TAG = EditStoryLineActivity.class.getSimpleName();

    private EditLinePresenter presenter;
    /**
     * Set by setUpView and read by the presenter through isViewSetup. It starts false for each
     * activity instance, so a recreated activity is set up again.
     */
    private boolean isViewSetup;

    @Override
    public String getTag() {
        return TAG;
    }

    @BindView(R.id.storyline_recyclerview)
    public RecyclerView recyclerView;

    private StoryLineAdapter adapter;

    private Geocoder geocoder;

    @Override
    public IntfFactoryPresenter<EditLinePresenter> getPresenterFactory() {
        // A new factory is built on each call, and its constructor builds a fresh model using this
        // activity as the context.
        return new EditStoryLineFactoryPresenter(this);
    }

    @Override
    protected void onPresenterCreatedOrRestored(EditLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void setUpView() {
        isViewSetup = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_line);
        ButterKnife.bind(this);

        geocoder = new Geocoder(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Needs presenter to have been assigned by onPresenterCreatedOrRestored before onStart
        // runs.
        presenter.onViewReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
