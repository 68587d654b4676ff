/*
 * Stand-in for com.google.android.gms.maps.MapView of the Google Maps client (needs the Play
 * services app): a plain view that draws its GoogleMap's lines and markers on a plain background.
 * getMapAsync hands the map over on the main thread once the view is in a window, as the real map
 * is ready only after its view is up (for an activity: after onStart and onResume).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /**
     * Lets go of the map and of callbacks still waiting for one.
     */
    public void onDestroy() {
        waitingCallbacks.clear();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (isAttachedToWindow()) {
            deliver(callback);
        } else {
            waitingCallbacks.add(callback);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (OnMapReadyCallback callback : waitingCallbacks) {
            deliver(callback);
        }
        waitingCallbacks.clear();
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    map = new GoogleMap(MapView.this);
                }
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (map != null) {
            map.draw(canvas, getWidth(), getHeight());
        } else {
            canvas.drawColor(GoogleMap.BACKGROUND);
        }
    }
}
