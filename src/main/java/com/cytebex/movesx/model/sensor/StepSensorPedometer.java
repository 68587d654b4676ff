/*
 * Step source built on the hardware step detector and step counter sensors. registerStepListener
 * attaches this object to both sensors and records in isAvailable whether both registrations
 * succeeded. onSensorChanged then forwards each event to the callback given at construction:
 * counter events pass the sensor's value on as an int, while detector events only signal that a
 * step happened. unregisterStep detaches this listener from every sensor at once.
 */
package com.cytebex.movesx.model.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

public class StepSensorPedometer extends StepSensorBase
{
    private final String TAG = StepSensorPedometer.class.getSimpleName();

    public StepSensorPedometer(Context context, StepCallBack stepCallBack) {
        super(context, stepCallBack);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void onSensorChanged(SensorEvent event) {
        // The cast drops the fraction of the float reading; for a detector event the value is read
        // but not used.
        int step = (int) event.values[0];
        if (Sensor.TYPE_STEP_COUNTER == event.sensor.getType()) {
            stepCallBack.onStep(step);
        } else if (Sensor.TYPE_STEP_DETECTOR == event.sensor.getType()) {
            stepCallBack.onStepHappen();
        }
    }

    @Override
    protected void registerStepListener() {
        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        boolean detectorRegisterResult = sensorManager.registerListener(this, stepSensor,
            SensorManager.SENSOR_DELAY_GAME);
        // the counter is only registered when the detector registration succeeded
        boolean counterRegisterResult = detectorRegisterResult && sensorManager.registerListener(this, stepCounter,
                SensorManager.SENSOR_DELAY_GAME);
        if (detectorRegisterResult && counterRegisterResult) {
            isAvailable = true;
        } else {
            isAvailable = false;
        }
    }

    @Override
    public void unregisterStep() {
        sensorManager.unregisterListener(this);
    }
}
