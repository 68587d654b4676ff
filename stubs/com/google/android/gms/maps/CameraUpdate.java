/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps client (needs the Play
 * services app): a camera move made by CameraUpdateFactory, worked out against the map's size when
 * the map applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(int mapWidth, int mapHeight);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
