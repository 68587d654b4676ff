/*
 * Shows one day's story line as a RecyclerView list, with a banner ad, a loading overlay and a top
 * status bar for upload progress or GPS errors. The fragment gets its presenter from
 * StoryLineFactoryPresenter, reports the view as ready on each onStart, then checks location
 * permission and starts LocationService. It listens on the default EventBus from onCreate to
 * onDestroy for calendar date changes, reward-ad events and metric unit changes. On creation it
 * also registers for activity transition updates sent to ActivityTransitionReceiver. The adapter
 * exists only after setUpView, so calls that use it depend on that order.
 */
package com.cytebex.movesx.ui.home.fragment.storyline;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseFragment;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.system.SystemFactoryModel;
import com.cytebex.movesx.helper.system.SystemModel;
import com.cytebex.movesx.model.response.storyline.SummaryModel;
import com.cytebex.movesx.receiver.ActivityTransitionReceiver;
import com.cytebex.movesx.service_test.LocationService;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.CalendarDateChangeEventBean;
import com.cytebex.movesx.ui.home.fragment.calendar.bean.RewardAdEdEventBean;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineAdapter;
import com.cytebex.movesx.ui.home.fragment.storyline.adapter.StoryLineSegmentModel;
import com.cytebex.movesx.ui.home.fragment.storyline.bean.TopBarStatus;
import com.cytebex.movesx.ui.map.storyline.StoryLineMapActivity;
import com.cytebex.movesx.ui.setting.SettingActivity;
import com.cytebex.movesx.ui.setting.general.bean.MetricUnitChangeEventBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryLineFragment
        extends BaseFragment<StoryLinePresenter, StoryLineContract.View>
        implements StoryLineContract.View {

    private final String TAG = StoryLineFragment.class.getSimpleName();

    /**
     * Filled by StoryLineFragment_ViewBinding when onCreateView binds the layout, and set back to
     * null by its unbind.
     */
    @BindView(R.id.storyline_recyclerview)
    public RecyclerView recyclerView;
    /**
     * Top status bar shown or hidden by showORHideBarLoadingView; the image, text and progress
     * views below are set along with it.
     */
    @BindView(R.id.storyline_top_bar)
    public View barView;
    @BindView(R.id.storyline_top_bar_img)
    public ImageView topBarImgView;
    @BindView(R.id.storyline_top_bar_txt)
    public TextView topBarTxtView;
    @BindView(R.id.storyline_top_bar_progress)
    public View topBarProgressView;
    /**
     * Not private, because StoryLineFragment_ViewBinding assigns it directly; it holds the banner
     * ad loaded by adLoad.
     */
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Full loading overlay, switched only through showLoading and hideLoading.
     */
    @BindView(R.id.loading_container)
    View loadingContainer;

    /**
     * Created in onCreate for the device's default locale and handed to the adapter.
     */
    private Geocoder geocoder;
    /**
     * Obtained in onCreate and passed to the adapter in setUpView, together with systemModel.
     */
    private DatabaseHelper databaseHelper;
    private SystemModel systemModel;
    /**
     * Null until setUpView runs; setStoryLineAdapter and onMetricUnitChange use it without a
     * check, so setUpView must have run before them.
     */
    private StoryLineAdapter adapter;
    /**
     * Set by onPresenterCreatedOrRestored; onStart, the permission handler and the bus handlers
     * all go through it.
     */
    private StoryLinePresenter presenter;

    /**
     * False until the first setStoryLineAdapter call and true after that; the presenter reads it
     * through isViewSetup.
     */
    private boolean isViewSetup;

    /**
     * Identifies this fragment's location permission request in onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISSION_CODE = 1001;

    /**
     * Empty public constructor; newInstance builds one with an empty argument bundle.
     */
    public StoryLineFragment() {
    }

    // binding presenter
    @Override
    public IntfFactoryPresenter<StoryLinePresenter> getPresenterFactory() {
        // Returns a new factory on each call, and each factory builds its own model when it is
        // constructed.
        return new StoryLineFactoryPresenter();
    }

    @Override
    protected void onPresenterCreatedOrRestored(StoryLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // fragment life cycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Geocoder, database helper and system model are ready before onCreateView and setUpView
        // use them.
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        databaseHelper = new DatabaseHelperFactory().create();
        systemModel = new SystemFactoryModel().getInstance();
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs on every onCreate; the same request code and FLAG_UPDATE_CURRENT mean the same
        // PendingIntent is reused.
        registerActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_story_line, container, false);
        // Fills the @BindView fields from this layout; they are null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is told on every start that the view is ready, before the location check
        // below.
        presenter.onViewReady();
        // service
        openGPSService();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so bus events stop reaching this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only this fragment's request code, and only when both location permissions
        // appear in the order openGPSService requests them; other results are ignored.
        if (requestCode == REQUEST_PERMISSION_CODE
                && permissions.length >= 2 && grantResults.length >= 2
                && permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                && permissions[1].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // With both granted, openGPSService runs again, now takes its granted branch, clears
            // the GPS error and starts the service.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openGPSService();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(),
                    Manifest.permission.READ_CONTACTS)) {

            } else {
                // Otherwise the presenter is told to show the GPS error in the top bar.
                presenter.setTopBarStatusForGPS(true);
            }
        }
    }

    // open gps
    @Override
    public void openGPSService() {
        // Permission is checked against the application context; getActivity() must be non-null,
        // so this only works while the fragment is attached.
        int finePermission = ContextCompat.checkSelfPermission(getActivity().getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermission = ContextCompat.checkSelfPermission(getActivity().getApplication(),
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both must be granted: for example, fine granted but coarse denied still leads to a new
        // permission request.
        if (finePermission == PackageManager.PERMISSION_GRANTED
                && coarsePermission == PackageManager.PERMISSION_GRANTED) {
            // open gps service
            presenter.setTopBarStatusForGPS(false);
            // The GPS error bar is cleared before LocationService is started.
            LocationService.toLiveService(getActivity());
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSION_CODE,
            // which calls this method again if both are granted.
            requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }

    // bus event
    @Override
    @Subscribe
    public void onCalendarDateChange(CalendarDateChangeEventBean eventBean) {
        // Forwarded as is; the fragment does no work on the date itself.
        presenter.onCalendarDateChange(eventBean);
    }

    @Subscribe
    public void onReardAdEd(RewardAdEdEventBean eventBean) {
        // A reward-ad event hides the banner, and showBannerAdView shows it again.
        hideBannerAdView();
    }

    @Override
    @Subscribe
    public void onMetricUnitChange(MetricUnitChangeEventBean eventBean) {
        // Rebinds every row so they display in the new unit; the adapter must exist, which means
        // setUpView has run.
        adapter.notifyDataSetChanged();
    }

    // view adapter
    public static StoryLineFragment newInstance() {
        // The bundle is empty, and this class reads no arguments from it.
        Bundle args = new Bundle();
        StoryLineFragment fragment = new StoryLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void setUpView(String jsonData) {
        // Creates the adapter with no data list or summary, which setStoryLineAdapter supplies
        // later. Each call builds a new adapter and sets it on the list, so earlier data is
        // dropped.
        adapter = new StoryLineAdapter(getActivity(), recyclerView,
                databaseHelper, geocoder, systemModel, jsonData, null, null, new StoryLineContract.StoryLineCallback() {
            @Override
            public void onCalendarClicked() {
                calendarClickedHandel();
            }

            // The move and place detail clicks both open the map for the presenter's current date.
            @Override
            public void onMoveDetailClicked() {
                startStoryLineMap(presenter.getDate());
            }

            @Override
            public void onPlaceDetailClicked() {
                startStoryLineMap(presenter.getDate());
            }

            @Override
            public void onSettingClicked() {
                // Opens settings with no extras.
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        // The layout manager is set before the adapter is attached.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Requests a banner ad on each setup; the banner's visibility is not changed here.
        adLoad();
    }

    @Override
    public void setStoryLineAdapter(String pageDataJsonStr,
                                    List<StoryLineSegmentModel> dataList,
                                    List<SummaryModel> summary) {
        // Marks the view as set up before the adapter gets the data, and isViewSetup stays true
        // afterwards.
        isViewSetup = true;
        adapter.setData(pageDataJsonStr, dataList, summary);
    }

    @Override
    public void showBannerAdView() {
        // Requests a fresh ad each time the banner is shown, then makes it visible.
        adLoad();
        mAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBannerAdView() {
        // Changes visibility only; no ad request is made.
        mAdView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showORHideBarLoadingView(TopBarStatus bean) {
        // Upload progress takes priority, so with isShowLoading set the GPS error is not shown
        // even when isShowGPSError is also set. Otherwise a GPS error shows the location-off icon
        // without the progress view, and with neither flag the bar is hidden.
        if (bean.isShowLoading) {
            barView.setVisibility(View.VISIBLE);
            topBarImgView.setImageResource(R.drawable.icon_loading_upload);
            // Text comes from string resources, so it follows the app's localisation.
            topBarTxtView.setText(getString(R.string.home_story_line_upload_txt));
            topBarProgressView.setVisibility(View.VISIBLE);
        } else {
            if (bean.isShowGPSError) {
                barView.setVisibility(View.VISIBLE);
                topBarImgView.setImageResource(R.drawable.icon_location_close);
                topBarTxtView.setText(getString(R.string.home_story_line_gps_error_txt));
                topBarProgressView.setVisibility(View.GONE);
            } else if (!bean.isShowLoading) {
                barView.setVisibility(View.GONE);
            }
        }
    }

    private void adLoad() {
        // A default AdRequest with no extra options; every call loads a new ad into mAdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Passes the adapter's calendar click on to showCalendarPage, which casts the host to
     * HomeActivity and hands it the presenter's date.
     */
    private void calendarClickedHandel() {
        showCalendarPage();
    }

    @Override
    public String tag() {
        return TAG;
    }

    // open page
    private void showCalendarPage() {
        ((HomeActivity) getActivity()).showCalendarPage(presenter.getDate());
    }

    /**
     * The selected date reaches the map screen through StoryLineMapActivity.setIntent.
     */
    private void startStoryLineMap(String intentSelectDateStr) {
        Intent intent = new Intent(getActivity(), StoryLineMapActivity.class);
        StoryLineMapActivity.setIntent(intent, intentSelectDateStr);
        startActivity(intent);
    }

    /**
     * Requests activity transition updates for six activity types (in vehicle, on bicycle, on
     * foot, still, walking, running), for both entering and leaving each, twelve transitions in
     * all, delivered as broadcasts to ActivityTransitionReceiver.
     */
    private void registerActivity() {
        Intent intent = new Intent(getActivity(), ActivityTransitionReceiver.class);
        // Request code 1000 with FLAG_UPDATE_CURRENT makes repeat calls return the same
        // PendingIntent with its extras updated.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        List<ActivityTransition> activityTransitions = new ArrayList<>();
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.IN_VEHICLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_BICYCLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_BICYCLE)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_FOOT)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.ON_FOOT)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.STILL)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.WALKING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.RUNNING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                        .build());
        activityTransitions.add(
                new ActivityTransition.Builder()
                        .setActivityType(DetectedActivity.RUNNING)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                        .build());
        ActivityTransitionRequest request = new ActivityTransitionRequest(activityTransitions);
        // Registration is asynchronous; the Task completes after this method returns.
        Task<Void> task =
                ActivityRecognition.getClient(getActivity())
                        .requestActivityTransitionUpdates(request, pendingIntent);
        // Both listeners are empty, so the outcome of the registration has no effect here.
        task.addOnSuccessListener(
                new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                    }
                }
        );
        task.addOnFailureListener(
                new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }
        );
    }
}
