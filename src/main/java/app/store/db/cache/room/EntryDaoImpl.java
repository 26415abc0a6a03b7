package app.store.db.cache.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** EntryDao as Room's annotation processor would write it. */
public final class EntryDaoImpl implements EntryDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<HistoryRecord> insertAdapter;

    public EntryDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<HistoryRecord>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `HistoryRecord` (`id`,`date`,`text`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, HistoryRecord entity) {
                statement.bindLong(1, entity.id);
                if (entity.date == null) statement.bindNull(2); else statement.bindString(2, entity.date);
                if (entity.text == null) statement.bindNull(3); else statement.bindString(3, entity.text);
            }
        };
    }

    @Override
    public List<HistoryRecord> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryRecord", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<HistoryRecord> result = new ArrayList<>(cursor.getCount());
            int id = cursor.getColumnIndexOrThrow("id");
            int date = cursor.getColumnIndexOrThrow("date");
            int text = cursor.getColumnIndexOrThrow("text");
            while (cursor.moveToNext()) {
                HistoryRecord record = new HistoryRecord(cursor.isNull(date) ? null : cursor.getString(date),
                        cursor.isNull(text) ? null : cursor.getString(text));
                record.id = cursor.getLong(id);
                result.add(record);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(HistoryRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static List<Class<?>> getConverters() {
        return Collections.emptyList();
    }
}
