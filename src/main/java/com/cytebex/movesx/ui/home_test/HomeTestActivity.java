/*
 * Shows a test screen that draws a route on a Google map, replays it with a moving marker, polls
 * the last known location and shows step counts and motion state. Map work waits on getMapAsync:
 * until onMapReady stores mGoogleMap, every handler that touches the map returns early. The
 * presenter comes from BaseActivity through onPresenterCreatedOrRestored and feeds the
 * HomeContract.View methods showLastLocation, showMapLine and showStepNum. showMapLine draws the
 * route, animates it, puts a marker on its first point and later hands the points to a TraceRePlay
 * run on the shared thread pool. The pool, the main-thread handler and the EventBus registration
 * set up around onCreate are torn down in onDestroy.
 */
package com.cytebex.movesx.ui.home_test;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cytebex.movesx.R;
import com.cytebex.movesx.base.BaseActivity;
import com.cytebex.movesx.base.IntfFactoryPresenter;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.receiver.ActivityTransitionReceiver;
import com.cytebex.movesx.ui.home.HomeActivity;
import com.cytebex.movesx.ui.home_test.bean.ActivityTransitionEventBean;
import com.cytebex.movesx.ui.home_test.run.TraceRePlay;
import com.cytebex.movesx.ui.home_test.run.UIHelper;
import com.cytebex.movesx.widgets.PathAnimView;
import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SpringSystem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own presenter's view: BaseActivity builds the presenter from getPresenterFactory
 * and passes it back through onPresenterCreatedOrRestored.
 */
public class HomeTestActivity extends BaseActivity<HomePresenter, HomeContract.View> implements HomeContract.View {
    private final String TAG = HomeTestActivity.class.getSimpleName();

    @BindView(R.id.btn_lay)
    public View btnLay;
    @BindView(R.id.btn_start)
    public Button startBtn;
    @BindView(R.id.btn_show_line)
    public Button showBtn;
    @BindView(R.id.btn_clean)
    public Button cleanBtn;
    @BindView(R.id.location)
    public TextView locationTextView;
    @BindView(R.id.stepnum)
    public TextView stepnumView;
    @BindView(R.id.activityTransition)
    public TextView activityTransition;
    @BindView(R.id.mapview)
    public MapView mMapView;
    /**
     * Shown and hidden only through showLoadView and hideLoadView.
     */
    @BindView(R.id.home_upload_data)
    public View loadView;

    /**
     * Receives the circle-cropped map snapshot taken in onSnapShotClicked.
     */
    @BindView(R.id.calendar1)
    public ImageView imageView;

    /**
     * Spins with the loading_test animation started in onStart, and is the calendar click target.
     */
    @BindView(R.id.calendar)
    public ImageView calendatView;

    /**
     * Overlay on which showMapLine animates the route; visible only while that animation runs.
     */
    @BindView(R.id.pathAnimView)
    public PathAnimView pathAnimView;

    /**
     * Null until onMapReady runs, and stays null when Play services are unavailable, so each
     * map-using method checks it first.
     */
    private GoogleMap mGoogleMap;
    /**
     * Set in onPresenterCreatedOrRestored; onStart and the click handlers call it without a null
     * check.
     */
    private HomePresenter presenter;
    private boolean isViewSetup;
    /**
     * Options of the most recent route, kept so the route can be redrawn in green with the same
     * points.
     */
    PolylineOptions lineOptions;
    /**
     * The route line on the map, replaced by its green copy when the path animation ends.
     */
    Polyline mRouteLine;
    /**
     * Marker at the route's first point; the replay moves it along the route.
     */
    Marker mOriginRoleMarker;
    /**
     * Points of the last route drawn, read by startMove when the delayed replay begins.
     */
    List<LatLng> mLatLngs;
    /**
     * Created with the activity, so its runnables run on the main thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * The last-location loop started by the start button; a new tap replaces it.
     */
    private Runnable mLastLocationLoop;

    @NonNull
    @Override
    public IntfFactoryPresenter<HomePresenter> getPresenterFactory() {
        // Returns a new factory on each call, bound to this view.
        return new HomeFactoryPresenter(this);
    }

    @NonNull
    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected void onPresenterCreatedOrRestored(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUpView() {
        // Only flips the flag that isViewSetup reports back.
        isViewSetup = true;
    }

    @Override
    public boolean isViewSetup() {
        return isViewSetup;
    }

    @Override
    public void showLoadView() {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadView() {
        loadView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; the Play services error dialog's result ends here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView gets onCreate and then onResume at once, so it starts working without
        // waiting for the activity's own onResume.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        try {
            // A failure here is only printed, and setup goes on to the Play services check.
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int retCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (retCode != ConnectionResult.SUCCESS) {
            int requestCode = 0;
            // Request code 0 is used for the error dialog; nothing else handles it.
            GooglePlayServicesUtil.getErrorDialog(retCode, this, requestCode).show();
            // Returning before getMapAsync means onMapReady never runs and mGoogleMap stays null.
            return;
        }

        mMapView.getMapAsync(new MyOnMapReadyCallback());
    }

    /**
     * Its only job is to publish the ready map into mGoogleMap.
     */
    class MyOnMapReadyCallback implements OnMapReadyCallback {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            mGoogleMap = googleMap;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and binding
        // must come before initMap because initMap uses mMapView.
        setContentView(R.layout.activity_home_test);
        ButterKnife.bind(this);
        initMap(savedInstanceState);


        /**
         * 创建一个线程池
         */
        mThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime()
                .availableProcessors() * 2 + 3);

        //udpate activity transaction event
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        if (mThreadPool != null) {
            // shutdownNow interrupts a running replay, and startMove checks isShutdown so a
            // delayed start does nothing afterwards.
            mThreadPool.shutdownNow();
        }
        // Ends the last-location loop and a snapshot still waiting to be taken.
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
        // Pairs with the register call in onCreate, which is skipped if already registered.
        EventBus.getDefault().unregister(this);   // do not forget
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the presenter is told the view is ready each time the screen
        // becomes visible.
        presenter.onViewReady();
        final Animation playAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_test);
        // A linear interpolator keeps the spin speed even instead of easing.
        playAnimation.setInterpolator(new LinearInterpolator());
        calendatView.startAnimation(playAnimation);

    }

    @OnClick(R.id.btn_snapshot)
    public void onSnapShotClicked() {
        if (mGoogleMap == null) return;
        // Moves to a fixed point at zoom level 18, independent of any route drawn.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(34.31803922173911, 108.99756243521735), 18);
        // These no-op listeners replace any listeners set earlier on the same map.
        mGoogleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {

            }
        });

        mGoogleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override public void onCameraMoveCanceled() {

            }
        });
        mGoogleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });


        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });
        // The 100 ms animation leads to a snapshot only through onFinish; if it is cancelled,
        // onCancel does nothing and no snapshot is taken.
        mGoogleMap.animateCamera(update, 100, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                // The snapshot is taken 800 ms after the camera animation finishes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(final Bitmap bitmap) {
                                // submit().get() blocks until Glide has loaded the bitmap, so it
                                // runs on its own thread rather than the snapshot callback's.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Glide.with(HomeTestActivity.this).asBitmap().load(bitmap).submit().get();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                                // Separately loads the same bitmap into imageView with a circle
                                // crop.
                                Glide.with(HomeTestActivity.this).load(bitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);

                            }
                        });
                    }
                }, 800);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.btn_story_line)
    public void onStoryLine() {
        Intent i = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
        // activities above it are finished.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    @OnClick(R.id.calendar)
    public void onCalendarClicked() {
    }

    @Override
    @OnClick(R.id.btn_start)
    public void onStartBtnClicked() {
        // Replaces the location text with a framed status line until the first location arrives.
        setStartStopText("已开始...");
        // The runnable reposts itself before loading. The first load runs at once through post,
        // and later ones follow every 5000 ms. A loop started by an earlier tap is stopped first.
        mHandler.removeCallbacks(mLastLocationLoop);
        mLastLocationLoop = new Runnable() {
            @Override
            public void run() {
                mHandler.postDelayed(this, 5000);

                presenter.loadLastLocation();
            }
        };
        mHandler.post(mLastLocationLoop);
    }

    @Override
    @OnClick(R.id.btn_show_line)
    public void onShowBtnClicked() {
        presenter.onShowBtnClicked();
    }

    @Override
    @OnClick(R.id.btn_clean)
    public void onCleanBtnClicked() {
        // Clearing removes every polyline and marker, including the route and the replay marker
        // added by showMapLine.
        if (mGoogleMap == null) return;
        mGoogleMap.clear();
    }

    @Override
    public void showLastLocation(LocationBDModel location) {
        // A null location leaves the text from the previous update or the start message.
        if (location == null) return;

        String x = "longitude          = " + location.getLongitude() + "\n";
        String y = "latitude           = " + location.getLatitude() + "\n";
        String z = "altitude           = " + location.getAltitude() + "\n";
        String sc = "course             = " + location.getCourse() + "\n";
        String sd = "speed              = " + location.getSpeed() + "\n";
        String ha = "horizontalAccuracy = " + location.getHorizontalAccuracy() + "\n";
        String t = "time               = " + location.getTimestamp() + "\n";
        String p = "provide            = " + location.getProvide() + "\n";
        String pq = "powerRequirement   = " + location.getPowerRequirement() + "\n";
        // The result is a separator line, a newline, then nine labelled lines, each already ending
        // in its own newline.
        String startstopText = String.format("%s\n%s%s%s%s%s%s%s%s%s",
                "----------------------------------------------------------------------------",
                x, y, z, sc, sd, ha, t, p, pq);
        locationTextView.setText(startstopText);
    }


    /**
     * Sized at twice the processor count plus three; with 4 processors that is 11 threads. Created
     * in onCreate and shut down in onDestroy.
     */
    private ExecutorService mThreadPool;
    /**
     * The replay currently running, stopped before the next one starts.
     */
    private TraceRePlay mRePlay;

    /**
     * Maps a latitude to a Mercator y pixel on a world 256 << zoom pixels tall. For example,
     * latitude 0 at zoom 0 gives sinLat 0, log(1) = 0, so 128 * 1 = 128, the middle of a 256-pixel
     * map. At latitude 90, 1 - sinLat is 0 and the result is negative infinity.
     */
    public static double latToPixel(double lat, int zoom) {
        double sinLat = Math.sin(lat * Math.PI / 180);
        return (128 << zoom) * (1 - Math.log((1 + sinLat) / (1 - sinLat)) / (2 * Math.PI));
    }

    public static double lngToPixel(double lng, int zoom) {
        // Maps longitude linearly onto a world 256 << zoom pixels wide. For example, longitude 0
        // at zoom 0 gives 180 * 256 / 360 = 128; longitude 180 at zoom 1 gives 360 * 512 / 360 =
        // 512, the full width.
        return (lng + 180) * (256L << zoom) / 360;
    }

    /**
     * Builds a replay of the points with an interval of 1 whose only visible effect is moving the
     * given marker to each point it reports.
     */
    private TraceRePlay rePlayTrace(List<LatLng> latLngs, final Marker updateMarker) {
        int intervalTime = 1;
        TraceRePlay traceRePlay = new TraceRePlay(latLngs, intervalTime,
                new TraceRePlay.TraceRePlayListener() {
                    @Override
                    public void onTraceUpdating(LatLng latLng) {
                        // A null marker still lets the replay run, just without moving anything.
                        if (updateMarker != null)
                            updateMarker.setPosition(latLng);//移动marker

                    }

                    @Override
                    public void onTraceUpdateFinish() {

                    }
                });

        // The replay runs on the pool, so it is stopped by shutdownNow in onDestroy or by
        // stopTrace in startMove.
        mThreadPool.execute(traceRePlay);

        return traceRePlay;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled; other results stop after the base call.
        if (requestCode == 1001) {
            // Expects at least two results, with fine location first and coarse location second;
            // any other order is ignored.
            if (!Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0]) || !Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[1])) {
                return;
            }

            // Received permission result for location permissions.
            // Check if the permissions has been granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // With both permissions granted, starts the same 5-second location loop as the
                // start button.
                onStartBtnClicked();


            } else {
                // Permission request was denied.
                // Display a toast
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_CONTACTS)) {
                    Toast.makeText(this, "Show the UI with rationale for requesting a permission", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe
    public void updateActivityTransition(ActivityTransitionEventBean bean) {
        // Each DetectedActivity type has its own label; ON_FOOT and WALKING share one, and any
        // other type gets the unknown label.
        if (bean.activityTransitionType == DetectedActivity.IN_VEHICLE) {
            activityTransition.setText("运动状态----驾车");
        } else if (DetectedActivity.ON_BICYCLE == bean.activityTransitionType) {
            activityTransition.setText("运动状态----骑车");
        } else if (DetectedActivity.ON_FOOT == bean.activityTransitionType) {
            activityTransition.setText("运动状态----步行");
        } else if (DetectedActivity.STILL == bean.activityTransitionType) {
            activityTransition.setText("运动状态----静止");
        } else if (DetectedActivity.WALKING == bean.activityTransitionType) {
            activityTransition.setText("运动状态----步行");
        } else if (DetectedActivity.RUNNING == bean.activityTransitionType) {
            activityTransition.setText("运动状态----跑步");
        } else {
            //UNKNOWN
            activityTransition.setText("运动状态----未知");
        }
    }

    private final BaseSpringSystem mSpringSystem = SpringSystem.create();

    @Override
    public void showMapLine(List<LatLng> latLngs) {
        if (mGoogleMap == null) return;
        // A null or empty route draws nothing and leaves the map as it was.
        if (latLngs == null || latLngs.size() == 0) return;

        lineOptions = new PolylineOptions();
        lineOptions.addAll(latLngs);
        lineOptions.width(10f);
        lineOptions.color(Color.RED);
        // Clearing first removes the previous route and marker before the new red line is added.
        mGoogleMap.clear();
        mRouteLine = mGoogleMap.addPolyline(lineOptions);

        //构建路径经纬对象
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : latLngs) {
            builder.include(new LatLng(latLng.latitude, latLng.longitude));
        }
        //移动镜头到路径可视区域
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), 15);
        mGoogleMap.moveCamera(update);

        mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override public View getInfoWindow(Marker marker) {
                // Returning null from both methods makes the map fall back to its default info
                // window.
                return null;
            }

            @Override public View getInfoContents(Marker marker) {
                return null;
            }
        });
        mGoogleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

            }
        });


        mGoogleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override public void onCameraMoveCanceled() {

            }
        });


        // The path is built after moveCamera, so each point is projected against the camera that
        // fits the route.
        Path path = new Path();
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = latLngs.get(i);
            Point p = mGoogleMap.getProjection().toScreenLocation(latLng);
            if (i == 0) {
                path.moveTo(p.x,p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        // The overlay draws the same points in screen coordinates on top of the map while the red
        // line sits beneath it.
        pathAnimView.start(path, new PathAnimView.OnAnimatorListens() {
            @Override public void onAnimatorStart() {
                pathAnimView.setVisibility(View.VISIBLE);
                // Consuming every touch while the animation plays keeps gestures from passing
                // through the overlay.
                pathAnimView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }

            @Override public void onAnimatorEnd() {
                pathAnimView.setVisibility(View.GONE);
                // Returning false once the animation ends lets touches reach the views beneath
                // again.
                pathAnimView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

                // Reusing the stored options keeps the same points; only the colour changes. The
                // red line alone is removed, so the replayed marker stays on the map.
                if (lineOptions != null) {
                    lineOptions.color(Color.GREEN);
                    mRouteLine.remove();
                    mRouteLine = mGoogleMap.addPolyline(lineOptions);
                }
            }
        });


        // The snapshot result is discarded.
        mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(final Bitmap bitmap) {

            }
        });

        // latLngs is known to be non-empty here, so the first point exists.
        LatLng firstLatLng = latLngs.get(0);
        //标记原点
        MarkerOptions opts = new MarkerOptions();
        opts.position(firstLatLng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_type_walking));
        opts.icon(bitmapDescriptor);
        mOriginRoleMarker = mGoogleMap.addMarker(opts);

        this.mLatLngs = latLngs;
        // The replay starts 500 ms later, giving the drawing above a head start; mLatLngs and
        // mOriginRoleMarker must be set before this.
        UIHelper.postTaskDelay(this::startMove, 500);
    }

    private void startMove() {
        // A page closed within the delay has shut its pool down; nothing is replayed.
        if (mThreadPool.isShutdown()) return;
        // Only one replay runs at a time; a new route stops the old one first.
        if (mRePlay != null) {
            mRePlay.stopTrace();
        }
        mRePlay = rePlayTrace(mLatLngs, mOriginRoleMarker);
    }

    @Override
    public void showStepNum(StepSensorModel stepSensor) {
        if (stepSensor != null) {
            stepnumView.setText("今日步数：" + stepSensor.getStepNum());
        } else {
            // A null reading shows dashes in place of the count.
            stepnumView.setText("今日步数：---");
        }

    }

    private void setStartStopText(String text) {
        // For example, text "A" becomes the separator, a newline, "A" with its own newline, then
        // the separator again.
        String startstopText = String.format("%s\n%s%s",
                "----------------------------------------------------------------------------",
                text + "\n",
                "----------------------------------------------------------------------------");
        locationTextView.setText(startstopText);
    }

    /**
     * Asks activity recognition for enter and exit transitions of six activity types, 12
     * transitions in all, delivered by broadcast to ActivityTransitionReceiver.
     */
    private void registeractivity() {
        List<ActivityTransition> transitions = new ArrayList<>();

        int[] types = new int[]{
                DetectedActivity.IN_VEHICLE,
                DetectedActivity.ON_BICYCLE,
                DetectedActivity.ON_FOOT,
                DetectedActivity.STILL,
                DetectedActivity.WALKING,
                DetectedActivity.RUNNING,
        };

        for (int type : types) {
            transitions.add(new ActivityTransition.Builder().setActivityType(type).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
            transitions.add(new ActivityTransition.Builder().setActivityType(type).setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        }

        Intent intent = new Intent(this, ActivityTransitionReceiver.class);

        // Request code 1000 with FLAG_UPDATE_CURRENT means a repeated call reuses the same pending
        // intent and updates its extras.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 1000/*requestCode*/, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);

        Task<Void> task = ActivityRecognition.getClient(this).requestActivityTransitionUpdates(request, pIntent);

        // The success and failure listeners are empty, so the outcome of the request is not
        // reported anywhere.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

}
