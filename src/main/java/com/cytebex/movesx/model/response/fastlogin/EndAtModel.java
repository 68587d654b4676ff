/*
 * Holds one long, location_end_at, carried in the end_at field of the fast-login response.
 */
package com.cytebex.movesx.model.response.fastlogin;

public class EndAtModel {
    private long location_end_at;

    public long getLocation_end_at() {
        return location_end_at;
    }

    public void setLocation_end_at(long location_end_at) {
        this.location_end_at = location_end_at;
    }
}
