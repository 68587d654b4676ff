/*
 * JobService that keeps rescheduling itself. onStartCommand schedules a persisted job under the
 * start id and starts in the foreground, and each job run calls refreshScheduler again with the
 * job's own id. From Android N, every run cancels its job and schedules a fresh one-shot job with
 * a 3000 ms latency, which forms a loop.
 */
package com.cytebex.movesx.service;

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

/**
 * JobTestService
 */
public class JobTestService extends JobService {
    private static final String TAG = "JobTestService";
    private JobScheduler mJobScheduler;

    /**
     * 刷新循环
     *
     * @param jobId    工作id
     * @param forceReload 是否重新加载任务
     */
    private void refreshScheduler(int jobId, boolean forceReload) {
        // forceReload is true only on calls from onStartJob; before Android N this early return
        // leaves the existing periodic job untouched.
        if (forceReload && Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        mJobScheduler.cancel(jobId);
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(getApplicationContext(), JobTestService.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, a job run at time t cancels its own id and schedules the next run for
            // about t plus 3 s, after which onStartJob repeats the same step.
            builder.setMinimumLatency(3000L);
            builder.setOverrideDeadline(3000L);
            builder.setMinimumLatency(3000L);
            // 失败后的再次重新启动间隔
            builder.setBackoffCriteria(3000L,
                    JobInfo.BACKOFF_POLICY_LINEAR);
        } else {
            builder.setPeriodic(3000L);
        }

        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobInfo info = builder.build();
        mJobScheduler.schedule(info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is set here because refreshScheduler reads it, and the system calls onCreate
        // before onStartCommand or onStartJob.
        mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first schedule: before Android N that is the periodic job, which runs on by itself.
        refreshScheduler(startId, false);
        setForegroundService();
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        refreshScheduler(params.getJobId(), true);
        // The work is finished inside this call, so returning false releases the job; the next run
        // comes from the job just scheduled.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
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
            // Id 1 is the same value that JobSchedulerService uses; below Android O no foreground
            // notification is posted.
            startForeground(1, builder.build());
        }
    }
}
