/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps client (needs the Play
 * services app). It keeps its polylines, markers and camera, and its MapView draws them in plain
 * colours (no tiles) fitted from the camera. Camera moves finish at once; the listeners and
 * callbacks are then called on the main thread. getPolylines() and getMarkers() are this stand-in's
 * own, to read back what was drawn.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    static final int BACKGROUND = Color.rgb(0xEE, 0xEA, 0xDF);
    private static final int MARKER_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<PlacedMarker> markers = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);

    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveCanceledListener onCameraMoveCanceledListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnCameraIdleListener onCameraIdleListener;
    /** Kept as set; no marker is ever tapped here, so no info window opens. */
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        polylines.clear();
        markers.clear();
        mapView.postInvalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, new Consumer<Polyline>() {
            @Override
            public void accept(Polyline removed) {
                polylines.remove(removed);
                mapView.postInvalidate();
            }
        });
        polylines.add(polyline);
        mapView.postInvalidate();
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), new Runnable() {
            @Override
            public void run() {
                mapView.postInvalidate();
            }
        });
        BitmapDescriptor icon = options.getIcon();
        markers.add(new PlacedMarker(marker, icon == null ? null : icon.getBitmap()));
        mapView.postInvalidate();
        return marker;
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Marker> getMarkers() {
        List<Marker> list = new ArrayList<>();
        for (PlacedMarker placed : markers) {
            list.add(placed.marker);
        }
        return list;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, mapWidth(), mapHeight());
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // The duration is ignored and the camera jumps to its new place at once, where the real
        // map animates the move over durationMs; onFinish is still posted to the main thread after
        // the listeners have run.
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        camera = update.move.apply(mapWidth(), mapHeight());
        mapView.postInvalidate();
        final CameraPosition position = camera;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveListener != null) {
                    onCameraMoveListener.onCameraMove();
                }
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(position);
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    /** Moves finish at once, so none is ever canceled. */
    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        onCameraMoveCanceledListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * The bitmap is the map as drawn now, at the map's size, handed over on the main thread.
     */
    public void snapshot(final SnapshotReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int width = mapWidth();
                int height = mapHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                draw(new Canvas(bitmap), width, height);
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    /**
     * Lines in their colour and width (round ends for a RoundCap; a one-point line with round ends
     * is a dot), then markers: the image standing on its point, or a plain red dot.
     */
    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(BACKGROUND);
        Projection projection = new Projection(camera, width, height);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            // Only the start cap is read here, and it shapes both ends of the line, where the real
            // map draws each end with its own cap (start cap and end cap set apart).
            paint.setStrokeCap(polyline.getStartCap() instanceof RoundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            if (points.size() == 1) {
                Point p = projection.toScreenLocation(points.get(0));
                canvas.drawPoint(p.x, p.y, paint);
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MARKER_COLOR);
        float density = mapView.getResources().getDisplayMetrics().density;
        for (PlacedMarker placed : markers) {
            LatLng position = placed.marker.getPosition();
            if (position == null) {
                continue;
            }
            Point p = projection.toScreenLocation(position);
            Bitmap image = placed.image;
            if (image != null) {
                canvas.drawBitmap(image, p.x - image.getWidth() / 2f, p.y - image.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }

    /** A marker with its image, null for the plain dot. */
    private static final class PlacedMarker {
        final Marker marker;
        final Bitmap image;

        PlacedMarker(Marker marker, Bitmap image) {
            this.marker = marker;
            this.image = image;
        }
    }

    /** The view's size once laid out, the display's before. */
    private int mapWidth() {
        if (mapView.getWidth() > 0) {
            return mapView.getWidth();
        }
        return Math.max(1, displayMetrics().widthPixels);
    }

    private int mapHeight() {
        if (mapView.getHeight() > 0) {
            return mapView.getHeight();
        }
        return Math.max(1, displayMetrics().heightPixels);
    }

    private DisplayMetrics displayMetrics() {
        return mapView.getResources().getDisplayMetrics();
    }
}
