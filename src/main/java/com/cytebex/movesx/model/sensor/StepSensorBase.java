package com.cytebex.movesx.model.sensor;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Base of the step sensors: keeps the context, the callback and the sensor manager. A subclass
 * registers its sensors in registerStepListener and sets isAvailable.
 */
public abstract class StepSensorBase implements SensorEventListener {
    protected Context context;
    protected StepCallBack stepCallBack;
    protected SensorManager sensorManager;
    protected boolean isAvailable = false;

    public StepSensorBase(Context context, StepCallBack stepCallBack) {
        this.context = context;
        this.stepCallBack = stepCallBack;
    }

    /**
     * Receives the step events: onStep with the counter's running total, onStepHappen once per
     * detected step.
     */
    public interface StepCallBack {
        void onStep(int stepNum);

        void onStepHappen();
    }

    /**
     * Returns whether the subclass could register its sensors.
     */
    public boolean registerStep() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        registerStepListener();
        return isAvailable;
    }

    protected abstract void registerStepListener();

    public abstract void unregisterStep();
}
