/*
 * Room database declaration with one entity table at schema version 1, exposing its single DAO
 * through a lazily built, process-wide instance.
 */
package com.weldeza.stepcount.mine.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.store.db.cache.room.EntryDao;
import app.store.db.cache.room.HistoryRecord;
import app.tracker.support.util.StringDecoder;

@Database(entities = {HistoryRecord.class}, exportSchema = false, version = 1)
public abstract class MyRoomDataBase extends RoomDatabase {
    public static String DATABASE_NAME = StringDecoder.decode("G1ouVA==");
    public static MyRoomDataBase instance = null;

    // The lock is re-checked inside so that two threads racing on the first call build only one
    // database; the context passed on later calls is ignored.
    public static MyRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyRoomDataBase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread instead of Room
                    // throwing on them.
                    instance = Room.databaseBuilder(context, MyRoomDataBase.class, DATABASE_NAME).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract EntryDao entryDao();
}
