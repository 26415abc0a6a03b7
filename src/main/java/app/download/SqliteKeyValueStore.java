package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table a, the config's key/value entries. Writers serialize on the class lock and work inside one
 * transaction; failures are swallowed.
 */
public final class SqliteKeyValueStore extends SafeDatabase {

    public SqliteKeyValueStore(SQLiteDatabase database) {
        super(database);
    }

    public final String getValue(String key) {
        Cursor cursor = null;
        try {
            cursor = database.query("a", new String[]{"v"}, "k=?", new String[]{key}, null, null, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /** The entries of one table stored after the given time. */
    public final Map<String, String> getValues(String name, long since) {
        Map<String, String> values = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = database.query("a", new String[]{"k", "v"}, "m_n=? AND u_t>?",
                    new String[]{name, String.valueOf(since)}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return values;
    }

    /** The tables that hold any of the given keys. */
    public final Set<String> filterKeys(Set<String> keys) {
        Set<String> names = new HashSet<>();
        for (String key : keys) {
            Cursor cursor = null;
            try {
                cursor = database.query("a", new String[]{"m_n"}, "k=?", new String[]{key}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    names.add(cursor.getString(0));
                }
            } catch (Exception ignored) {
            } finally {
                closeCursor(cursor);
            }
        }
        return names;
    }

    public final int count() {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM a", null);
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    /** Adds each count to the read count of its key; keys with no row are skipped. */
    public final void saveCounts(Map<String, Integer> counts) {
        synchronized (SqliteKeyValueStore.class) {
            try {
                database.beginTransaction();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    database.execSQL("UPDATE a SET v_c=v_c+? WHERE k=?", new Object[]{entry.getValue(), entry.getKey()});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    public final void deleteKeys(Set<String> keys) {
        synchronized (SqliteKeyValueStore.class) {
            try {
                database.beginTransaction();
                for (String key : keys) {
                    database.delete("a", "k=?", new String[]{key});
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    /** Inserts new keys and replaces the values of known ones. */
    public final void saveEntries(List<CacheEntry> entries) {
        write(entries, true);
    }

    /** Replaces the values of known keys only. */
    public final void updateEntries(List<CacheEntry> entries) {
        write(entries, false);
    }

    private void write(List<CacheEntry> entries, boolean insert) {
        synchronized (SqliteKeyValueStore.class) {
            try {
                database.beginTransaction();
                for (CacheEntry entry : entries) {
                    ContentValues values = new ContentValues();
                    values.put("v", entry.value);
                    values.put("m_n", entry.name);
                    values.put("u_t", entry.time);
                    if (database.update("a", values, "k=?", new String[]{entry.key}) == 0 && insert) {
                        values.put("k", entry.key);
                        database.insert("a", null, values);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }
}
