package com.weldeza.stepcount.mine.room;

import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.db.cache.room.HistoryRecord;

@RunWith(RobolectricTestRunner.class)
public class MyRoomDataBaseTest {
    /** A history record is stored through the app's Room database; its hidden schema SQL stops it at the first open. */
    @Test
    public void historyRecordStopsAtHiddenSchema() {
        MyRoomDataBase db = MyRoomDataBase.getInstance(RuntimeEnvironment.getApplication());
        Exception e = assertThrows(android.database.sqlite.SQLiteException.class,
                () -> db.entryDao().insert(new HistoryRecord("2026-12-16", "scan")));
        System.out.println("history insert: " + e);
    }
}
