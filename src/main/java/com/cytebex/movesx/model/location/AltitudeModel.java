/*
 * Plain holder of two ints, relative and pressure, set and read through accessors; both start at
 * zero.
 */
package com.cytebex.movesx.model.location;

public class AltitudeModel {
    private int relative;
    private int pressure;

    public int getPressure() {
        return pressure;
    }

    public int getRelative() {
        return relative;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setRelative(int relative) {
        this.relative = relative;
    }
}
