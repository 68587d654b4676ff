/*
 * Realm row caching a story line per day: the date string is the primary key, so each date holds
 * at most one row, mapping to a raw JSON payload and a long timestamp. Nothing here parses the
 * JSON.
 */
package com.cytebex.movesx.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoryLineModel extends RealmObject {
    @PrimaryKey
    private String date;
    private String json;
    private long timeStamp;

    public String getDate() {
        return date;
    }

    public String getJson() {
        return json;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
