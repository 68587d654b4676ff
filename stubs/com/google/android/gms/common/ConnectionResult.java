/*
 * Stand-in for com.google.android.gms.common.ConnectionResult of Google Play services (the client
 * needs the Play services app on a device): the result code the app compares against.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
