/*
 * Realm row holding step figures for one day, keyed by the date string, so saving the same date
 * again addresses the same row instead of adding one. preStepNum and stepNum are two separate
 * counters and isShutDown is a flag; the class stores them exactly as given and derives nothing
 * from them.
 */
package com.cytebex.movesx.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 一个模型记录一天中的步数变化
 */
public class StepSensorModel extends RealmObject{
    /**
     * One row per day, keyed by this date string.
     */
    @PrimaryKey
    private String date;

    private int preStepNum;
    private int stepNum;
    /**
     * The setter for this flag is setShutDown and its getter is isShutDown, so accessors do not
     * mirror the field name exactly.
     */
    private boolean isShutDown;

    public String getDate() {
        return date;
    }

    public int getPreStepNum() {
        return preStepNum;
    }

    public int getStepNum() {
        return stepNum;
    }

    public boolean isShutDown() {
        return isShutDown;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPreStepNum(int preStepNum) {
        this.preStepNum = preStepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setShutDown(boolean shutDown) {
        isShutDown = shutDown;
    }
}
