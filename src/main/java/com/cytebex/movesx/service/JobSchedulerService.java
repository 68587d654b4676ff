/*
 * JobService that schedules itself under the start id it receives and, on each job run, asks
 * LocationHelper for location updates. onCreate fetches the JobScheduler that refreshScheduler
 * relies on and, from Android O, starts in the foreground. Each onStartCommand cancels any job
 * with that id and schedules a persisted job that needs any network: a one-shot delayed job from
 * Android N, and a periodic one before. isServiceExisted is a static helper that checks running
 * services by class name.
 */
package com.cytebex.movesx.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.helper.location.LocationHelper;

import java.util.List;

/**
 * JobScheduler Service
 */
public class JobSchedulerService extends JobService {
    private static final String TAG = "JobSchedulerService";
    private JobScheduler mJobScheduler;

    /**
     * Returns true when any running service's component class name equals className exactly, so a
     * fully qualified name is needed; an empty list gives false.
     */
    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);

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

    private void requestLocationUpdates() {
        LocationHelper mLocationHelper = LocationHelper.getInstance(getApplicationContext());
        mLocationHelper.requestLocationUpdates();
    }

    /**
     * 刷新循环
     *
     * @param jobId    工作id
     * @param forceReload 是否重新加载任务
     */
    private void refreshScheduler(int jobId, boolean forceReload) {
        // With forceReload false, as onStartCommand passes, rescheduling always runs.
        if (forceReload && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        // Cancelling first keeps one job per id, so rescheduling replaces the earlier job instead
        // of adding a second.
        mJobScheduler.cancel(jobId);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getApplicationContext(), JobSchedulerService.class));
        // From Android N the job runs once, and onStartJob here does not reschedule it, so a
        // further run needs another onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMinimumLatency(5000L);
            builder.setOverrideDeadline(3000L);
            builder.setMinimumLatency(3000L);
            // 失败后的再次重新启动间隔
            builder.setBackoffCriteria(3000L,
                    JobInfo.BACKOFF_POLICY_LINEAR);
        } else {
            // Before Android N the job repeats on its own with a 5000 ms interval.
            builder.setPeriodic(5000L);
        }

        // A persisted job survives reboots, which the platform only allows when the app holds the
        // boot-completed permission.
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobInfo info = builder.build();
        mJobScheduler.schedule(info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundService();
        }
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshScheduler(startId, false);
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        requestLocationUpdates();
        // Returning false reports that the work is done once updates are requested, so the system
        // releases the job at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a job that was stopped early.
        return false;
    }

    /**
     * 通知栏啊，啊，啊
     */
    public void setForegroundService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Config.NOTIFICATION_CHANNEL_ID, "MovesX", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("MovesX");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Config.NOTIFICATION_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("设置通知标题")
                    .setContentText("设置通知内容")
                    .setAutoCancel(true).setOngoing(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // The channel must exist before startForeground so that the notification with id 1 can
            // show on Android O and later.
            startForeground(1, builder.build());
        }
    }
}
