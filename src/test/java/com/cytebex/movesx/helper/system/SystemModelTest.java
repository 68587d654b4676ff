package com.cytebex.movesx.helper.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.database.SharedPrefHelper;
import com.cytebex.movesx.database.SharedPrefHelperFactory;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules of SystemModel: distances in the chosen unit, and the device id kept once made. */
public class SystemModelTest extends AppTest {

    private final SystemModel system = new SystemFactoryModel().getInstance();
    private final SharedPrefHelper prefs = new SharedPrefHelperFactory().getInstance();

    @Test
    public void distanceHasOneDecimalRoundedInTheStoredUnitMetricByDefault() {
        assertEquals("1.2", system.getDistanceByMeter(1234));
        assertEquals("1.2", system.getDistanceByMeter(1249));
        assertEquals("1.3", system.getDistanceByMeter(1250));
        assertEquals("0.0", system.getDistanceByMeter(0));
        assertEquals("km", system.getDistanceUnitByMeter());

        prefs.put("sharedpref_metric_unit", false);
        assertEquals("0.8", system.getDistanceByMeter(1234));
        assertEquals("1.0", system.getDistanceByMeter(1609.344));
        assertEquals("0.0", system.getDistanceByMeter(80));
        assertEquals("mi", system.getDistanceUnitByMeter());
    }

    @Test
    public void deviceIdIsStoredOnceAndMadeAgainOnlyWhenEmpty() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3");
        String first = system.getDeviceId();
        UUID.fromString(first);
        assertEquals(first, prefs.getString("sharedpref_device_id"));

        // Kept although the Android id changed.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "d4e5f6");
        assertEquals(first, system.getDeviceId());

        // An empty stored id counts as absent: made again from the new Android id, the same each time.
        prefs.put("sharedpref_device_id", "");
        String second = system.getDeviceId();
        assertNotEquals(first, second);
        assertEquals(second, prefs.getString("sharedpref_device_id"));
        prefs.put("sharedpref_device_id", "");
        assertEquals(second, system.getDeviceId());

        // The Android id that many devices share is replaced by a random one.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        prefs.put("sharedpref_device_id", "");
        String shared = system.getDeviceId();
        prefs.put("sharedpref_device_id", "");
        assertNotEquals(shared, system.getDeviceId());
    }
}
