package com.cytebex.movesx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cytebex.movesx.AppTest;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.util.DateUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J12: on shutdown today's step row is saved again, marked as shut down, counts kept. */
public class ShutdownReceiverTest extends AppTest {

    @Test
    public void shutdownSavesTodaysStepRowMarked() {
        DatabaseHelper db = new DatabaseHelperFactory().create();
        String today = DateUtils.getDateFormat01(System.currentTimeMillis());
        StepSensorModel steps = new StepSensorModel();
        steps.setDate(today);
        steps.setStepNum(300);
        steps.setPreStepNum(250);
        db.saveStepSensor(steps);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();

        List<StepSensorModel> rows = db.realm.where(StepSensorModel.class).findAll();
        assertEquals(2, rows.size());
        assertFalse(rows.get(0).isShutDown());
        StepSensorModel saved = rows.get(1);
        assertEquals(today, saved.getDate());
        assertTrue(saved.isShutDown());
        assertEquals(300, saved.getStepNum());
        assertEquals(250, saved.getPreStepNum());
    }
}
