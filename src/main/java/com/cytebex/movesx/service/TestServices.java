/*
 * Started service whose only work is to go foreground. On each start command, it builds a
 * notification with a fixed title, subtitle and text, first creating a high-importance channel on
 * Android O and later, then calls startForeground. It cannot be bound, since onBind returns null,
 * and it asks to be restarted if it is killed.
 */
package com.cytebex.movesx.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.cytebex.movesx.R;

/**
 * 测试用Service
 */
public class TestServices extends Service {
    private final String CHANNEL_ID = "TEST_SERVICE_ID";
    private final String CHANNEL_NAME = "渠道一";
    private final String contentSub = "小标题";
    private final String contentTitle = "标题";
    private final String contentText = "测试前台服务";
    /**
     * Both fields are rebuilt on every onStartCommand and hold the latest builder and
     * notification.
     */
    Notification.Builder builder;
    Notification notification;

    public TestServices() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the same id does not fail, so repeated starts are
            // fine; the lights and lockscreen settings belong to the channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        notification = builder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(contentText)
                .setSubText(contentSub)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(contentTitle)
                .build();

        // Before Android O the notification is built without a channel.
        startForeground(1, notification);
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }
}
