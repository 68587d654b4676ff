package com.cytebex.movesx.ui.home_test.run;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Replays a track: runs on a worker thread, hands each point to the listener on the main thread,
 * waiting intervalTime milliseconds between points, then reports the finish. stopTrace (or an
 * interrupt) ends it without further callbacks.
 */
public class TraceRePlay implements Runnable {
    private List<LatLng> mTraceList;
    private int intervalTime;
    private TraceRePlayListener mListener;
    private volatile boolean mStop = false;

    public interface TraceRePlayListener {
        void onTraceUpdating(LatLng latLng);

        void onTraceUpdateFinish();
    }

    public TraceRePlay(List<LatLng> list, int intervalTime, TraceRePlayListener listener) {
        this.mTraceList = list;
        this.intervalTime = intervalTime;
        this.mListener = listener;
    }

    public void stopTrace() {
        mStop = true;
    }

    @Override
    public void run() {
        for (int i = 0; i < mTraceList.size(); i++) {
            if (mStop) {
                return;
            }
            final LatLng latLng = mTraceList.get(i);
            UIHelper.getMainThreadHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (!mStop) {
                        mListener.onTraceUpdating(latLng);
                    }
                }
            });
            try {
                Thread.sleep(intervalTime);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (mStop) {
            return;
        }
        UIHelper.getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!mStop) {
                    mListener.onTraceUpdateFinish();
                }
            }
        });
    }
}
