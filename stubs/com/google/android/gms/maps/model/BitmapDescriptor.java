/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps client (needs
 * the Play services app): the image of a marker. getBitmap() is this stand-in's own, for the map
 * that draws it.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
