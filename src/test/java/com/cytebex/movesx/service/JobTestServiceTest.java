/*
 * Checks that JobTestService posts no foreground notice on create, but posts one on onStartCommand
 * and schedules itself with the start id as the job id. Each job run then schedules the next run
 * under the id taken from its JobParameters.
 */
package com.cytebex.movesx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The test job that chains itself every three seconds. */
public class JobTestServiceTest extends AppTest {

    @Test
    public void startAndEachRunScheduleTheNextRunInThreeSeconds() {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobTestService service = Robolectric.buildService(JobTestService.class).create().get();
        assertNull(shadowOf(service).getLastForegroundNotification());

        // Start id 4 becomes the job id.
        service.onStartCommand(null, 0, 4);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        JobInfo job = scheduler.getPendingJob(4);
        assertEquals(JobTestService.class.getName(), job.getService().getClassName());
        assertEquals(3000L, job.getMinLatencyMillis());
        // The minimum latency and the maximum delay are both 3000 ms, so the run falls due at the
        // three-second mark.
        assertEquals(3000L, job.getMaxExecutionDelayMillis());

        // Job id 9 is the third argument, and the next job is scheduled under it.
        service.onStartJob(new JobParameters(null, null, 9, null, null, null, 0, false, false, false, null, null, null));
        assertEquals(3000L, scheduler.getPendingJob(9).getMinLatencyMillis());
    }
}
