/*
 * Builds today's step row through LocationService's step callback, starting from a row for
 * yesterday. It then sends ACTION_SHUTDOWN through the application and runs the main looper.
 * Finally it reads the raw rows for today's date to check that the receiver rewrote the existing
 * row rather than adding a second one.
 */
package com.cytebex.movesx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.service_test.LocationService;
import com.cytebex.movesx.util.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** On shutdown today's step row is saved again, marked as shut down, counts kept. */
public class ShutdownReceiverTest extends AppTest {

    @Test
    public void shutdownSavesTodaysStepRowMarked() {
        DatabaseHelper db = new DatabaseHelperFactory().create();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        StepSensorModel steps = new StepSensorModel();
        steps.setDate(DateUtils.getDateFormat01(yesterday.getTime()));
        steps.setStepNum(4000);
        // Yesterday's row holds sensor reading 10000, which the service counts today's steps from.
        steps.setPreStepNum(10000);
        db.saveStepSensor(steps);
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // Six readings: 10150, 10300 and so on up to 10900.
        for (int reading = 10150; reading <= 10900; reading += 150) {
            service.onStep(reading);
        }
        String today = DateUtils.getDateFormat01(System.currentTimeMillis());
        // 10900 - 10000 = 900. Counting from the first reading, 10150, would give 750.
        assertEquals(900, db.getStepSensorByDate(today).getStepNum());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        // Idling the main looper delivers the broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle();

        // Reading through realm by date would show a second row if the save inserted instead of
        // replacing.
        List<StepSensorModel> rows = db.realm.where(StepSensorModel.class).equalTo("date", today).findAll();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isShutDown());
        assertEquals(900, rows.get(0).getStepNum());
        assertEquals(900, rows.get(0).getPreStepNum());
    }
}
