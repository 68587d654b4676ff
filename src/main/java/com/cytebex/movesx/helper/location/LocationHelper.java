/*
 * Records GPS fixes in the database as LocationBDModel rows. A single LocationHelper, kept in a
 * static field, registers its listener with LocationManager when both location permissions are
 * granted. Each reported fix goes to saveLocation, which stamps it with the current time, a
 * time-based id, and the activity transition status and timestamp last stored in shared
 * preferences. removeLocationUpdates detaches the same listener, so no more fixes arrive until
 * requestLocationUpdates is called again.
 */
package com.cytebex.movesx.helper.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.util.DateUtils;

public class LocationHelper {

    private final static String TAG = "LocationHelper";
    private static LocationHelper helper;

    private MyLocationListener myLocationListener;
    private LocationManager mLocationManager;
    private Context mContext;
    private DatabaseHelper databaseHelper;
    private SharedPrefHelper sharedPrefHelper;

    private LocationHelper(Context context){
        mLocationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        myLocationListener = new MyLocationListener();
        mContext = context;
        databaseHelper = new DatabaseHelperFactory().create(context);
        // Takes the shared instance without a context, so a SharedPrefHelperFactory with a context
        // must have created it before this helper is built; otherwise this field is null.
        sharedPrefHelper = new SharedPrefHelperFactory().getInstance();
    }

    /**
     * Only the first call's context is used; later calls return the existing helper whatever
     * context they pass.
     */
    public static LocationHelper getInstance(Context context){
        if (helper == null){
            helper = new LocationHelper(context);
        }
        return helper;
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(){
        int finePermission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermission = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // If either permission is missing, the call does nothing and no updates arrive.
        if (finePermission == PackageManager.PERMISSION_GRANTED &&
                coarsePermission == PackageManager.PERMISSION_GRANTED){

            // GPS updates with no minimum interval and a minimum distance of 50 meters
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    50,
                    myLocationListener);
        }
    }

    public void removeLocationUpdates(){
        mLocationManager.removeUpdates(myLocationListener);
    }

    private void saveLocation(Location location){
        long currentTime = System.currentTimeMillis();
        // The id adds 0 to 9 to the millisecond clock: at 1000 ms, with Math.random() returning
        // 0.73, the cast gives 7 and the id is 1007.
        long locationId = currentTime + (long) (Math.random() * 10);
        // Stays 0 below Android O, where the vertical accuracy getter is not available.
        float verticalAccuracyMeters = 0;
        //Get vertical accuracy
        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            verticalAccuracyMeters = location.getVerticalAccuracyMeters();
        }
        // A missing status reads as 0, and a missing timestamp reads as -1 through getLong.
        int activityTransitionStatus = sharedPrefHelper.getInt(
                Config.KEY_SHAREDPREF_ACTIVITY_TRANSITION_STATUS, 0);
        long activityTransitionTimestamp = sharedPrefHelper.getLong(
                Config.KEY_SHAREDPREF_ACTIVITY_TRANSITION_TIMESTAMP);
        LocationBDModel locationBDModel = new LocationBDModel(
                locationId,
                DateUtils.getDateFormat01(currentTime),
                location.getProvider(),
                mLocationManager.getProvider(location.getProvider()).getPowerRequirement(),
                location.getLongitude(),
                location.getLatitude(),
                location.getAltitude(),
                verticalAccuracyMeters,
                location.getAccuracy(),
                location.getBearing(),
                location.getSpeed(),
                currentTime,
                DateUtils.getDateFormat02(currentTime),
                activityTransitionStatus,
                activityTransitionTimestamp,
                0);
        databaseHelper.saveLocation(locationBDModel);
    }

    class MyLocationListener implements LocationListener{

        /**
         * Every fix passed in is saved; the only filtering is the 50 m minimum distance set at
         * registration.
         */
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        /**
         * Status and provider changes are ignored, so when GPS is disabled the fixes simply stop
         * and nothing records it.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
