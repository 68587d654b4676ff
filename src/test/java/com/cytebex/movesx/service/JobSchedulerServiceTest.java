/*
 * Creates JobSchedulerService under Robolectric and checks three stages in order. Creation posts a
 * foreground notice on the app channel. onStartCommand schedules a persisted job whose id is the
 * start id, with a three-second minimum latency. A job run registers a GPS location listener.
 */
package com.cytebex.movesx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.LocationManager;

import com.cytebex.movesx.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The job service that keeps asking for location updates. */
public class JobSchedulerServiceTest extends AppTest {

    @Test
    public void startSchedulesItselfAndEachRunAsksForLocations() {
        Application app = RuntimeEnvironment.getApplication();
        // Requesting location updates needs these permissions granted before the job runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        JobSchedulerService service = Robolectric.buildService(JobSchedulerService.class).create().get();
        // create alone posts the notice, before any start command.
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("com.cytebex.movesx.channel", notice.getChannelId());

        // Start id 7 becomes the job id that is looked up next.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 7));
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(7);
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(3000L, job.getMinLatencyMillis());
        // A persisted job is kept by JobScheduler across device reboots.
        assertTrue(job.isPersisted());

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // No listener exists before the run, so the one counted after it comes from onStartJob.
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        service.onStartJob(null);
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }
}
