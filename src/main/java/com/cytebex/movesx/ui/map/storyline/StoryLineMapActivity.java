/*
 * Draws a single day's story line on a Google map. onCreate binds the views and starts the
 * MapView. Once the map is ready, the callback stores it and calls the presenter's onViewReady.
 * The presenter reads the date put in by setIntent and calls setUpView with that day's segments.
 * setUpView clears the map, draws one polyline for each place and each activity, and fits the
 * camera around every point it included. onMapReady needs the presenter field, which is set
 * through onPresenterCreatedOrRestored.
 */
package com.cytebex.movesx.ui.map.storyline;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.model.response.storyline.ActivitieModel;
import com.cytebex.movesx.model.response.storyline.SegmentsModel;
import com.cytebex.movesx.model.response.storyline.TrackPointModel;
import com.cytebex.movesx.util.DisplayUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.ArrayList;
import java.util.List;

public class StoryLineMapActivity extends BaseActivity<StoryLineMapPresenter, StoryLineMapContract.View> implements StoryLineMapContract.View {

    private final String TAG = StoryLineMapActivity.class.getSimpleName();

    @BindView(R.id.storylinemap_mapview)
    public MapView mMapView;

    private GoogleMap mGoogleMap;

    private StoryLineMapPresenter presenter;

    /**
     * Writes the date into the launching intent under the key that getIntentStoryLineDate reads
     * back.
     */
    public static void setIntent(Intent intent, String date) {
        intent.putExtra(StoryLineMapContract.INTENT_STORY_LINE_DATE, date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_line_map);
        ButterKnife.bind(this);
        initMap(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Forwards destroy to the MapView before the activity tears itself down, matching the
        // onCreate and onResume forwarded in initMap.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.storylinemap_back)
    @Override
    public void onBackClicked() {
        finishActivity();
    }

    @Override
    public String getIntentStoryLineDate() {
        return getIntent().getStringExtra(StoryLineMapContract.INTENT_STORY_LINE_DATE);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    private void initMap(Bundle savedInstanceState) {

        // The MapView needs its lifecycle calls forwarded, and this class forwards onResume here,
        // right after onCreate.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        // Initialization failures are only printed, and the Play services check below still
        // decides whether the map is requested.
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // If Play services are unavailable, only the error dialog is shown and getMapAsync is
        // never called. The presenter then gets no onViewReady, and setUpView never runs.
        if (code != ConnectionResult.SUCCESS) {
            GooglePlayServicesUtil.getErrorDialog(code, this, 0).show();
        } else {
            mMapView.getMapAsync(new MyOnMapReadyCallback());
        }
    }

    /**
     * An inner class, so it can write mGoogleMap. The map must be stored before onViewReady
     * because setUpView uses mGoogleMap right away.
     */
    class MyOnMapReadyCallback implements OnMapReadyCallback {

        @Override
        public void onMapReady(GoogleMap googleMap) {
            mGoogleMap = googleMap;
            presenter.onViewReady();
        }
    }

    @Override
    public IntfFactoryPresenter<StoryLineMapPresenter> getPresenterFactory() {
        return new StoryLineMapFactoryPresenter(this);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPresenterCreatedOrRestored(StoryLineMapPresenter presenter) {
        // Kept for MyOnMapReadyCallback, which calls presenter.onViewReady.
        this.presenter = presenter;
    }

    /**
     * Receives null when no story line could be read. The map is then only cleared, and building
     * empty camera bounds fails inside the try below, so the camera does not move.
     */
    @Override
    public void setUpView(List<SegmentsModel> segments) {
        mGoogleMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (segments != null) {
            // Remembers the last activity type across segments, so a place is drawn in the colour
            // of the activity before it. It is null until the first activity, so a leading place
            // keeps the default polyline colour.
            String lastActivity = null;
            for (SegmentsModel segment : segments) {
                // A place adds a polyline made from its single location, and adds that point to
                // the camera bounds.
                if (segment.getPlace() != null && segment.getPlace().getLocation() != null) {
                    LatLng latlon = changeLatlon(segment.getPlace().getLocation().getLat(), segment.getPlace().getLocation().getLon());
                    List<LatLng> listLatlon = new ArrayList<>();
                    listLatlon.add(latlon);
                    builder.include(latlon);
                    PolylineOptions mPolyOptions = new PolylineOptions();
                    mPolyOptions.addAll(listLatlon);
                    mPolyOptions.width(8);
                    mPolyOptions.startCap(new RoundCap());
                    mPolyOptions.endCap(new RoundCap());
                    if (!TextUtils.isEmpty(lastActivity))
                        mPolyOptions.color(getResources().getColor(DisplayUtils.getColorByType(lastActivity)));
                    mGoogleMap.addPolyline(mPolyOptions);
                }
                // Example: segments [place A, activities walking then cycling, place B] draw A in
                // the default colour, give each activity track its own colour, and draw B in the
                // cycling colour.
                if (segment.getActivities() != null) {
                    for (ActivitieModel activitie : segment.getActivities()) {
                        List<LatLng> listLatlon = new ArrayList<>();
                        if (activitie.getTrackPoints() != null) {
                            for (TrackPointModel trackPoint : activitie.getTrackPoints()) {
                                LatLng latlon = changeLatlon(trackPoint.getLat(), trackPoint.getLon());
                                listLatlon.add(latlon);
                                builder.include(latlon);
                            }
                        }
                        // An activity with no track points still updates lastActivity and adds an
                        // empty polyline.
                        lastActivity = activitie.getActivity();
                        PolylineOptions mPolyOptions = new PolylineOptions();
                        mPolyOptions.addAll(listLatlon);
                        mPolyOptions.width(8);
                        mPolyOptions.startCap(new RoundCap());
                        mPolyOptions.endCap(new RoundCap());
                        // The colour comes from the resource id that DisplayUtils.getColorByType
                        // returns for this activity's type.
                        mPolyOptions.color(getResources().getColor(DisplayUtils.getColorByType(lastActivity)));
                        mGoogleMap.addPolyline(mPolyOptions);
                    }
                }
            }
        }
        // Any failure in this block is swallowed and leaves the camera unchanged, including
        // build() on a builder with no points.
        try {
            // Fits the bounds into an area the size of the full display with 30 dp padding. The
            // size comes from display metrics, not from the MapView's own size.
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), calculateWidth(getWindowManager()), calculateHeight(getWindowManager()), DisplayUtils.dp2px(this, 30));
            mGoogleMap.moveCamera(mCameraUpdate);
        } catch (Exception exception) {
        }
    }

    /**
     * Fills a new DisplayMetrics from the default display and returns its pixel width.
     * calculateHeight does the same for the height.
     */
    public static int calculateWidth(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int calculateHeight(WindowManager windowManager) {
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private LatLng changeLatlon(double lat, double lon) {
        return new LatLng(lat, lon);
    }
}
