package app.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Table m_t, one row per config table. Writers serialize on the class lock and work inside one
 * transaction; failures are swallowed.
 */
public final class ClientFactory extends SafeDatabase {

    public ClientFactory(SQLiteDatabase database) {
        super(database);
    }

    public final List<AppInfo> loadAll() {
        List<AppInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", null, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(new AppInfo(cursor));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /** The table synced last, or null. */
    public final AppInfo loadOne() {
        Cursor cursor = null;
        try {
            cursor = database.query("m_t", null, null, null, null, null, "l_s_t DESC", "1");
            return cursor != null && cursor.moveToFirst() ? new AppInfo(cursor) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    public final String loadName() {
        AppInfo info = loadOne();
        return info == null ? null : info.name;
    }

    /** Inserts new tables and replaces known ones. */
    public final void saveAll(List<AppInfo> list) {
        write(list, false);
    }

    /** Replaces all rows with the given tables. */
    public final void saveList(List<AppInfo> list) {
        write(list, true);
    }

    public final void deleteNames(Set<String> names) {
        synchronized (ClientFactory.class) {
            try {
                database.beginTransaction();
                for (String name : names) {
                    database.delete("m_t", "m_n=?", new String[]{name});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    private void write(List<AppInfo> list, boolean clear) {
        synchronized (ClientFactory.class) {
            try {
                database.beginTransaction();
                if (clear) {
                    database.delete("m_t", null, null);
                }
                for (AppInfo info : list) {
                    database.insertWithOnConflict("m_t", null, info.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }
}
