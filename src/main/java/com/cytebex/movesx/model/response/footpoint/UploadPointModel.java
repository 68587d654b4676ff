/*
 * Plain holder for one long value, end_at, written and read only through its setter and getter.
 */
package com.cytebex.movesx.model.response.footpoint;

public class UploadPointModel {
    private long end_at;

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }
}
