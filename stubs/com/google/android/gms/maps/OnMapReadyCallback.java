/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps client (needs the
 * Play services app).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
