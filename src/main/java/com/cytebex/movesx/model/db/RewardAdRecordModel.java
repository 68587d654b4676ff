/*
 * Realm object holding a single date string; it has no primary key, so several rows may share the
 * same date.
 */
package com.cytebex.movesx.model.db;

import io.realm.RealmObject;

/**
 * AD 历史记录
 */
public class RewardAdRecordModel extends RealmObject {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
