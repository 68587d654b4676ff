/*
 * On the shutdown broadcast, marks today's step record as shut down. It looks up the stored step
 * model for the formatted current date and builds a new model for that date with the shutdown flag
 * set. If a record existed, it copies over the step count and previous step count, then saves the
 * new model.
 */
package com.cytebex.movesx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytebex.movesx.database.DatabaseHelper;
import com.cytebex.movesx.database.DatabaseHelperFactory;
import com.cytebex.movesx.model.db.StepSensorModel;
import com.cytebex.movesx.util.DateUtils;

/**
 * 机器关机广播
 */
public class ShutdownReceiver extends BroadcastReceiver {
    private final String TAG = ShutdownReceiver.class.getSimpleName();
    private DatabaseHelper databaseHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            databaseHelper = new DatabaseHelperFactory().create(context);
            long timestamp = System.currentTimeMillis();
            String dialyDate = DateUtils.getDateFormat01(timestamp);
            StepSensorModel historyStepModel = databaseHelper.getStepSensorByDate(dialyDate);
            StepSensorModel updateStepModel = new StepSensorModel();
            updateStepModel.setDate(dialyDate);
            updateStepModel.setShutDown(true);
            // With no record for today, the saved model keeps StepSensorModel's default step
            // values.
            if (null != historyStepModel) {
                updateStepModel.setStepNum(historyStepModel.getStepNum());
                updateStepModel.setPreStepNum(historyStepModel.getPreStepNum());
            }
            databaseHelper.saveStepSensor(updateStepModel);
        } catch (Exception e) {
        }
    }
}
