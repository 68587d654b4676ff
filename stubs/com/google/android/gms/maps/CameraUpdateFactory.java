/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps client (needs the
 * Play services app). A bounds update centres the box (in Web Mercator) and takes the largest zoom,
 * at most 21, at which the box fits the given size, or the map's own, less the padding on each
 * side.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(int mapWidth, int mapHeight) {
                return CameraPosition.fromLatLngZoom(latLng, zoom);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(int mapWidth, int mapHeight) {
                return fit(bounds, mapWidth, mapHeight, padding);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(int mapWidth, int mapHeight) {
                return fit(bounds, width, height, padding);
            }
        });
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        if (east < west) {
            east += 1.0;
        }
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        // Spans in pixels at zoom 0, where the world is 256 pixels wide.
        double spanX = (east - west) * Projection.TILE_SIZE;
        double spanY = (south - north) * Projection.TILE_SIZE;
        double roomX = Math.max(1, width - 2 * padding);
        double roomY = Math.max(1, height - 2 * padding);
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, Math.log(roomX / spanX) / Math.log(2));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, Math.log(roomY / spanY) / Math.log(2));
        }
        zoom = Math.max(0, zoom);
        double centerX = (west + east) / 2;
        if (centerX >= 1.0) {
            centerX -= 1.0;
        }
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude(centerX));
        return CameraPosition.fromLatLngZoom(center, (float) zoom);
    }
}
