/*
 * Answers device and app questions from an Application context and shared preferences: locale and
 * time zone strings, a persisted device identifier, distances in the unit chosen in preferences,
 * the version name, network state and whether a named service is running. One metric-unit flag in
 * preferences drives both getDistanceByMeter and getDistanceUnitByMeter, so callers pair the
 * number from one with the label from the other. getDeviceId writes its result back to
 * preferences, and later calls return that stored value.
 */
package com.cytebex.movesx.helper.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.SharedPrefHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SystemModel implements SystemContract.Model {
    private SharedPrefHelper sharedPrefHelper;
    private Context mContext;

    public SystemModel(Context context, SharedPrefHelper sharedPrefHelper) {
        // Any context that is not an Application, including null, fails this check and throws.
        if (!(context instanceof Application)) {
            throw new RuntimeException("the context must come from application");
        }
        this.mContext = context;
        this.sharedPrefHelper = sharedPrefHelper;
    }

    @Override
    public String getCurrentLanguage() {
        Locale locale = mContext.getResources().getConfiguration().locale;
        // Joins language and country with an underscore, e.g. "en_US"; a locale without a country
        // gives "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    @Override
    public String getCurrentTimeZone() {
        // Uses the process default zone and its short standard-time name (daylight flag false),
        // even while daylight saving is in effect.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    @Override
    public String getDeviceId() {
        // A stored non-empty identifier is returned at once, so the value below is normally built
        // only on the first call.
        String cachedDeviceId = sharedPrefHelper.getString(Config.KEY_SHAREDPREF_DEVICE_ID, "");
        if (!TextUtils.isEmpty(cachedDeviceId)) return cachedDeviceId;
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // "9774d56d682e549c" is an ANDROID_ID shared by many devices, so a random one is used instead
        String deviceId = !TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId) ? androidId : UUID.randomUUID().toString();
        // Build fields are appended with no separators and empty ones are skipped, so the hashed
        // input is the id followed by brand, product, device and model.
        StringBuffer sb = new StringBuffer(deviceId);
        if (!TextUtils.isEmpty(Build.BRAND)) {
            sb.append(Build.BRAND);
        }
        if (!TextUtils.isEmpty(Build.PRODUCT)) {
            sb.append(Build.PRODUCT);
        }
        if (!TextUtils.isEmpty(Build.DEVICE)) {
            sb.append(Build.DEVICE);
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            sb.append(Build.MODEL);
        }
        // nameUUIDFromBytes hashes the combined string, so the same input always gives the same
        // UUID; when the base was a random UUID the result stays stable only through the stored
        // copy.
        UUID deviceUuid = UUID.nameUUIDFromBytes(sb.toString().getBytes());
        // Saving here is what lets later calls return this value instead of rebuilding it.
        sharedPrefHelper.put(Config.KEY_SHAREDPREF_DEVICE_ID, deviceUuid.toString());
        return deviceUuid.toString();
    }

    public String getDistanceByMeter(double distanceInMeter) {
        BigDecimal bigDecimal;
        // The flag defaults to true, so metric applies until preferences say otherwise.
        if (sharedPrefHelper.getBoolean(Config.KEY_SHAREDPREF_METRIC_UNIT, true)) {
            // Meters to kilometers: 1234 m gives 1.234, shown as "1.2".
            bigDecimal = new BigDecimal(distanceInMeter).multiply(new BigDecimal(0.001));
        } else {
            // Meters to miles: 1000 m gives 0.6214, shown as "0.6".
            bigDecimal = new BigDecimal(distanceInMeter).multiply(new BigDecimal(0.0006214));
        }
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    public String getDistanceUnitByMeter() {
        // Reads the same flag and default as getDistanceByMeter so label and number agree.
        if (sharedPrefHelper.getBoolean(Config.KEY_SHAREDPREF_METRIC_UNIT, true)) {
            return mContext.getString(R.string.distance_unit_km);
        } else {
            return mContext.getString(R.string.distance_unit_mi);
        }
    }

    public String getVersionName() {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails, after the stack trace is printed.
        return null;
    }

    /**
     * check phone connected to Internet
     *
     * @return true: connected
     */
    public boolean hasInternetConnection() {
        ConnectivityManager cm = ((ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // A missing connectivity service and a missing active network both count as offline.
        if (cm == null)
            return false;
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null)
            return false;
        return networkInfo.isConnected();
    }

    /**
     * Uses the context argument, not the stored one; className must equal the running service's
     * full class name exactly.
     */
    public boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        // An empty list returns false here; the loop alone would give the same result.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
