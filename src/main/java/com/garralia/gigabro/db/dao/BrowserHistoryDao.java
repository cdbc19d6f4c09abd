package com.garralia.gigabro.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.garralia.gigabro.entity.BrowserHistoryInfo;

import java.util.List;

@Dao
public interface BrowserHistoryDao {

    /** Returns the new row's id. */
    @Insert
    long insert(BrowserHistoryInfo info);

    @Delete
    void delete(BrowserHistoryInfo info);

    @Query("DELETE FROM browser_history")
    void clear();

    /** The row for url visited in [start, end), or null. */
    @Query("SELECT * FROM browser_history WHERE url = :url AND time >= :start AND time < :end ORDER BY time DESC LIMIT 1")
    BrowserHistoryInfo loadBrowserHistory(long start, long end, String url);

    /** A page of 10 rows, newest first, skipping offset rows. */
    @Query("SELECT * FROM browser_history ORDER BY time DESC, id DESC LIMIT 10 OFFSET :offset")
    List<BrowserHistoryInfo> loadBrowserHistoryPage(long offset);
}
