/*
 * Runs as a foreground service that requests location updates and keeps a per-day step record from
 * the pedometer sensor. toLiveService starts it. onCreate opens the database helper, posts the
 * ongoing notification on Android O and later, and registers the step sensor with this service as
 * its callback. Each start command requests location updates, and onDestroy removes them and
 * unregisters the sensor. The sensor calls onStepHappen and onStep, which read the rows for today
 * and yesterday, keyed by DateUtils.getDateFormat01 strings, and save a record for today.
 */
package com.cytebex.movesx.service_test;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.cytebex.movesx.R;
import com.cytebex.movesx.config.Config;
import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.helper.location.LocationHelper;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.model.sensor.StepSensorBase;
import com.cytebex.movesx.model.sensor.StepSensorPedometer;
import com.cytebex.movesx.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class LocationService extends Service implements StepSensorBase.StepCallBack{
    private static final String TAG = "LocationService";

    /**
     * Starts this service in the foreground; onCreate posts its notification.
     */
    public static void toLiveService(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        // ContextCompat uses startForegroundService on O and later and plain startService before
        // that; on O and later the system requires startForeground to follow shortly, which
        // setForegroundService supplies.
        ContextCompat.startForegroundService(context, intent);
    }

    private void requestLocationUpdates() {
        // Goes through the shared LocationHelper instance, the same one onDestroy uses to remove
        // the updates.
        LocationHelper.getInstance(getApplicationContext()).requestLocationUpdates();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    private DatabaseHelper databaseHelper;
    private StepSensorBase stepSensor;

    @Override
    public void onCreate() {
        super.onCreate();


        // Created before the sensor registers, because onStep and onStepHappen read and write
        // through it.
        databaseHelper = new DatabaseHelperFactory().create(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setForegroundService();
        // This service is both the context and the step callback, so readings arrive in onStep and
        // onStepHappen.
        stepSensor = new StepSensorPedometer(this,this);
        stepSensor.registerStep();
    }

    @Override
    public void onDestroy() {
        LocationHelper.getInstance(getApplicationContext()).removeLocationUpdates();
        stepSensor.unregisterStep();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, including repeated toLiveService calls, so one service
        // instance may request updates more than once.
        requestLocationUpdates();
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onStep(int stepNum) {
        // Derives today's count from the raw reading stepNum and yesterday's stored record, then
        // saves a new record for today. With no row for yesterday, the count is 0 and the reading
        // becomes the baseline: a reading of 1200 saves stepNum 0 and preStepNum 1200.
        Date nowDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(nowDate);
        // Calendar handles month and year rollover, so the day before the 1st becomes the last day
        // of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH,-1);
        Date yesterdayDate = calendar.getTime();

        String nowString = DateUtils.getDateFormat01(nowDate);
        String yesterdayString = DateUtils.getDateFormat01(yesterdayDate);

        StepSensorModel todayModel = databaseHelper.getStepSensorByDate(nowString);
        StepSensorModel yesterdayModel = databaseHelper.getStepSensorByDate(yesterdayString);

        StepSensorModel sensorModel = new StepSensorModel();
        if (yesterdayModel == null){
            sensorModel.setStepNum(0);
            sensorModel.setPreStepNum(stepNum);
        }else {
            if (todayModel == null){
                // With no row for today yet, yesterday's baseline is subtracted, falling back to
                // yesterday's count when the baseline is 0. A reading of 5300 against a baseline
                // of 5000 gives 300. A reading below the baseline clamps to 0.
                int tempStep = stepNum - (yesterdayModel.getPreStepNum() == 0?yesterdayModel.getStepNum():yesterdayModel.getPreStepNum());
                tempStep = tempStep<0?0:tempStep;
                sensorModel.setStepNum(tempStep);
                sensorModel.setPreStepNum(tempStep);
            }else {
                int tempStep;
                // When today's row is flagged by isShutDown, the reading is added to today's
                // stored count: a stored 400 plus a reading of 50 gives 450.
                if (todayModel.isShutDown()){
                    tempStep = todayModel.getStepNum() + stepNum;
                }else {
                    // The reading minus yesterday's baseline, or minus yesterday's count when the
                    // baseline is 0, clamped at 0.
                    tempStep = stepNum - (yesterdayModel.getPreStepNum() == 0?yesterdayModel.getStepNum():yesterdayModel.getPreStepNum());
                    tempStep = tempStep<0?0:tempStep;
                }
                // This branch and the one above store the same value in both fields, so the saved
                // baseline equals today's count.
                sensorModel.setStepNum(tempStep);
                sensorModel.setPreStepNum(tempStep);
            }
        }
        sensorModel.setDate(nowString);
        databaseHelper.saveStepSensor(sensorModel);
    }

    @Override
    public void onStepHappen() {
        Date nowDate = new Date();
        String nowString = DateUtils.getDateFormat01(nowDate);
        StepSensorModel todayMode = databaseHelper.getStepSensorByDate(nowString);
        if (todayMode == null){
            StepSensorModel nowStepSensorModel = new StepSensorModel();
            nowStepSensorModel.setDate(nowString);
            nowStepSensorModel.setStepNum(0);
            nowStepSensorModel.setPreStepNum(0);
            databaseHelper.saveStepSensor(nowStepSensorModel);
        }
    }

    public void setForegroundService(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel has low importance and uses the app name as both its name and its
            // description.
            NotificationChannel channel = new NotificationChannel(Config.NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);

            channel.setDescription(getString(R.string.app_name));

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Config.NOTIFICATION_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.app_location))
                    .setAutoCancel(true)
                    .setOngoing(true);//永久，用户无法删除;

            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before startForeground posts a notification built for its id.
            notificationManager.createNotificationChannel(channel);

            // 1 is the notification id; startForeground requires a nonzero id.
            startForeground(1, builder.build());
        }
    }
}
