/*
 * Exercises LocationService under Robolectric in two ways. First, it starts the service in the
 * foreground and stores GPS fixes only after location permission is granted and a start command
 * arrives, with nothing stored once the service is destroyed. Second, it checks the per-day step
 * rows, each holding a step count and a baseline that is measured against yesterday's row. The
 * tests share one database helper and today's date key. The step tests either push sensor events
 * through the shadow sensor manager or call onStep directly, then read back the single row for
 * today.
 */
package com.cytebex.movesx.service_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.R;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.database.SharedPrefHelperFactory;
import com.cytebex.movesx.model.LocationBDModel;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;

/** Location tracking and step counting, both run by LocationService. */
public class LocationServiceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new helper per test instance; JUnit creates a fresh instance for every test method, so
     * each test builds its own fields.
     */
    private final DatabaseHelper db = new DatabaseHelperFactory().create();
    /**
     * Date key used both to save today's step rows and to query today's location and step rows, so
     * it must match the format those queries expect.
     */
    private final String today = DateUtils.getDateFormat01(new Date());

    /**
     * Builds a GPS-provider fix with 5 m accuracy and the current time; simulateLocation hands it
     * to any listener registered with the shadow location manager.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void foregroundServiceStoresGpsFixesOnlyWithPermission() {
        // toLiveService must request a service start; the shadow application records the intent,
        // which is then reused to build the controller.
        LocationService.toLiveService(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        // The first start command uses flags 0 and startId 1; a later command uses startId 2.
        ServiceController<LocationService> controller =
                Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        // The foreground notification's "android.text" extra must be the app_location string.
        assertEquals(app.getString(R.string.app_location), shadowOf(controller.get())
                .getLastForegroundNotification().extras.getString("android.text"));

        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // No permission has been granted yet, so after the looper runs the fix must leave the
        // location table empty.
        locations.simulateLocation(fix(34.1, 108.9));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getLocationCount());

        // Granting alone is not enough here: the second start command is what lets the running
        // service begin storing fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.startCommand(0, 2);
        // Status 3 is written before the fix arrives, and the stored row's activity state is
        // expected to carry that 3.
        new SharedPrefHelperFactory().getInstance().put("sharedpref_activity_transition_status", 3);
        locations.simulateLocation(fix(34.2, 108.8));
        shadowOf(Looper.getMainLooper()).idle();
        List<LocationBDModel> stored = db.selectLocations(today);
        assertEquals(1, stored.size());
        assertEquals(34.2, stored.get(0).getLatitude(), 1e-9);
        assertEquals(108.8, stored.get(0).getLongitude(), 1e-9);
        assertEquals(LocationManager.GPS_PROVIDER, stored.get(0).getProvide());
        assertEquals(3, stored.get(0).getActivityState());

        // After destroy, a further fix must leave the count at 1, so the service's location
        // listener must be gone.
        controller.destroy();
        locations.simulateLocation(fix(34.3, 108.7));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getLocationCount());
    }

    @Test
    public void stepSensorCallbacksKeepTodaysRow() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(detector);
        shadowOf(sensors).addSensor(counter);
        // Only onCreate runs, with no start command, yet the sensor events below must reach the
        // service.
        Robolectric.buildService(LocationService.class).create();

        // A detected step makes today's zero row; the counter with no row yesterday keeps its
        // reading as the baseline.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1}).build());
        // A detector event creates today's row with 0 steps and a 0 baseline.
        assertRow(0, 0, db.getStepSensorByDate(today));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{500.7f}).build());
        // The counter reading 500.7 is cut to 500 and kept as the baseline, while today's count
        // stays 0.
        assertRow(0, 500, lastStepRow());
    }

    @Test
    public void stepsCountFromYesterdaysBaselineClampedAtZero() {
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // Yesterday: count 4000, baseline 5000, not shut down.
        saveStepRow(yesterday(), 4000, 5000, false);

        // 5200 minus yesterday's baseline 5000 gives 200, and today's row holds 200 in both
        // fields.
        assertRow(200, 200, step(service, 5200));   // first reading of the day
        // 5300 - 5000 = 300: each reading is measured from yesterday's baseline, not from the
        // previous reading.
        assertRow(300, 300, step(service, 5300));   // later reading
        // 4000 - 5000 = -1000, which is clamped to 0.
        assertRow(0, 0, step(service, 4000));       // below the baseline
    }

    @Test
    public void withoutBaselineYesterdaysCountIsUsed() {
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // A baseline of 0 counts as no baseline, so yesterday's count of 4000 is subtracted
        // instead.
        saveStepRow(yesterday(), 4000, 0, false);

        // 3000 - 4000 = -1000, which is clamped to 0.
        assertRow(0, 0, step(service, 3000));        // first reading: minus yesterday's count, at least 0
        // 4200 - 4000 = 200.
        assertRow(200, 200, step(service, 4200));    // later readings too
    }

    @Test
    public void rowShutDownTodayAddsTheRawReading() {
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        saveStepRow(yesterday(), 4000, 5000, false);
        // Today's row already holds 300 and is marked shut down.
        saveStepRow(today, 300, 300, true);

        // 300 + 40 = 340; the shut-down flag is cleared and there is still only one row for today.
        assertRow(340, 340, step(service, 40));      // the row replaces the shut-down one
        // Once the row is no longer shut down, 5300 is again measured from yesterday's 5000, which
        // gives 300.
        assertRow(300, 300, step(service, 5300));
    }

    /**
     * The date one calendar day back, formatted like today's key.
     */
    private String yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return DateUtils.getDateFormat01(calendar.getTime());
    }

    private void saveStepRow(String date, int stepNum, int preStepNum, boolean shutDown) {
        StepSensorModel model = new StepSensorModel();
        model.setDate(date);
        model.setStepNum(stepNum);
        model.setPreStepNum(preStepNum);
        model.setShutDown(shutDown);
        db.saveStepSensor(model);
    }

    /**
     * Feeds one raw counter reading to the service, then returns today's row.
     */
    private StepSensorModel step(LocationService service, int reading) {
        service.onStep(reading);
        return lastStepRow();
    }

    private StepSensorModel lastStepRow() {
        // Counts today's rows through the helper's realm, so a duplicate row fails here instead of
        // being hidden by getStepSensorByDate.
        assertEquals(1, db.realm.where(StepSensorModel.class).equalTo("date", today).count());
        return db.getStepSensorByDate(today);
    }

    /**
     * Checks both numbers, and that the row is not marked shut down.
     */
    private static void assertRow(int stepNum, int preStepNum, StepSensorModel row) {
        assertEquals(stepNum, row.getStepNum());
        assertEquals(preStepNum, row.getPreStepNum());
        assertTrue(!row.isShutDown());
    }
}
