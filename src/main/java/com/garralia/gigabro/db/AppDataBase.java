/*
 * A Room database whose only table holds browser history rows. It is shared through a lazily built
 * singleton tied to the application context.
 */
package com.garralia.gigabro.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garralia.gigabro.db.dao.BrowserHistoryDao;
import com.garralia.gigabro.entity.BrowserHistoryInfo;

@Database(entities = {BrowserHistoryInfo.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    // It is volatile so the unlocked first check in getInstance sees a fully built instance.
    private static volatile AppDataBase instance;
    private static Context appContext;

    public abstract BrowserHistoryDao browserHistoryDao();

    public static AppDataBase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilds the database when the application context differs from the one it was built
        // for, using double-checked locking.
        if (instance == null || appContext != app) {
            synchronized (AppDataBase.class) {
                // A new application (a new test) gets its own database.
                if (instance == null || appContext != app) {
                    instance = Room.databaseBuilder(app, AppDataBase.class, "gigabro.db").build();
                    appContext = app;
                }
            }
        }
        return instance;
    }
}
