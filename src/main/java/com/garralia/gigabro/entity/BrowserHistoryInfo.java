package com.garralia.gigabro.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One visited page: its URL and the visit time in ms. One row per URL per day is kept.
 */
@Entity(tableName = "browser_history", indices = {@Index("time")})
public class BrowserHistoryInfo {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String url;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
