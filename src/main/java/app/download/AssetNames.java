/*
 * Static facade over the SQLite database "cdb". initTables registers five schema objects and
 * builds the shared dbHelper, so it must run before anything else. Each other method then opens a
 * readable or writable database, wraps it in a store class (ClientFactory, CacheStore,
 * SqliteKeyValueStore, EventStore or ExportDao), and either delegates to it or runs a direct
 * delete or update through that store's database field. Until dbHelper exists, or when it yields
 * no database, void methods do nothing and the others return an empty list, set or map, null,
 * false or 0.
 */
package app.download;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static entry point to the stores kept in the "cdb" database.
 */
public final class AssetNames {

    /**
     * Null until initTables assigns it; every method checks it before opening a database.
     */
    public static CacheDbHelper dbHelper;

    public static final AssetNames INSTANCE = new AssetNames();

    /**
     * Schema objects handed to CacheDbHelper; initTables appends to it, so calling initTables
     * twice adds five more entries and replaces dbHelper.
     */
    public static final ArrayList<SchemaUpgrader> tables = new ArrayList<>();

    /**
     * Loads every stored entry through ClientFactory.loadAll; returns a fresh empty list rather
     * than null when the database is unavailable.
     */
    public static List<AppInfo> getConnections() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                ClientFactory helper = new ClientFactory(db);
                return helper.loadAll();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Deletes rows of table "aa" whose column p equals pk; unlike clearKeys, exceptions from the
     * delete are not caught here.
     */
    public static void deleteRecord(String pk) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SafeDatabase helper = new EventStore(db);
                // The EventStore class object is the lock held during this direct delete.
                synchronized (EventStore.class) {
                    helper.database.delete("aa", "p=?", new String[]{pk});
                }
            }
        }
    }

    /**
     * Delegates to ClientFactory.saveAll, a different path from saveConnectionList, which calls
     * saveList.
     */
    public static void saveConnections(List<AppInfo> logs) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                ClientFactory helper = new ClientFactory(db);
                helper.saveAll(logs);
            }
        }
    }

    /**
     * Adds the given counts through CacheStore.incrementCounts, whereas saveCounts writes counts
     * through SqliteKeyValueStore.
     */
    public static void updateCounts(Map<String, Integer> map) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                helper.incrementCounts(map);
            }
        }
    }

    /**
     * The order of additions is the order CacheDbHelper receives the schema objects; the database
     * name passed is "cdb".
     */
    public static void initTables() {
        tables.add(new CacheTableSchema());
        tables.add(new CacheTable());
        tables.add(new CacheTableSchema2());
        tables.add(new FileTableHelper());
        tables.add(new ExpSchema());
        dbHelper = new CacheDbHelper(tables, "cdb");
    }

    /**
     * An empty list returns false before any database is opened; otherwise the result of
     * ExportDao.replaceAll is returned.
     */
    public static boolean insertRecords(List<BarcodeData> caches) {
        if (caches.isEmpty())
            return false;
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                ExportDao helper = new ExportDao(db);
                return helper.replaceAll(caches);
            }
        }
        return false;
    }

    public static void clearKeys() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                // Only the store's database field is used; the delete runs under the
                // SqliteKeyValueStore class lock.
                SafeDatabase helper = new SqliteKeyValueStore(db);
                // Only the rows for the name returned by AppInfo.currentName() are removed.
                // Any exception is swallowed.
                synchronized (SqliteKeyValueStore.class) {
                    try {
                        helper.database.delete("a", "m_n=?", new String[]{AppInfo.currentName()});
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Returns null both when the database is unavailable and whenever the store itself returns
     * null for the name.
     */
    public static String getValue(String name) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                return helper.getValue(name);
            }
        }
        return null;
    }

    /**
     * whereClause and expire pass through unchanged to SqliteKeyValueStore.getValues; an empty
     * HashMap comes back when no database is available.
     */
    public static Map<String, String> getValues(String whereClause, long expire) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                return helper.getValues(whereClause, expire);
            }
        }
        return new HashMap<>();
    }

    /**
     * Returns the single entry from ClientFactory.loadOne, or null when the database is
     * unavailable.
     */
    public static AppInfo getConnection() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                ClientFactory helper = new ClientFactory(db);
                return helper.loadOne();
            }
        }
        return null;
    }

    /**
     * Sets column st to 64 on every row of table "f" whose f_n matches one of the given file
     * names; any exception, including from the update, is swallowed.
     */
    public static void markFiles(ArrayList<FileRecord> files) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SafeDatabase helper = new CacheStore(db);
                try {
                    synchronized (CacheStore.class) {
                        ContentValues values = new ContentValues();
                        values.put("st", Integer.valueOf(64));
                        // one placeholder per file name: "f_n in (?,?,...)"
                        StringBuilder where = new StringBuilder("f_n in (");
                        // The loop emits one "?" per file and the names list below has the same
                        // length, so placeholders and arguments line up: for three files the
                        // clause is "f_n in (?,?,?)" with three names bound.
                        int size = files.size();
                        for (int i = 0; i < size; i++) {
                            if (i > 0) {
                                where.append(",");
                            }
                            where.append("?");
                        }
                        where.append(")");
                        List<String> names = new ArrayList<>();
                        for (FileRecord file : files) {
                            names.add(file.name);
                        }
                        helper.database.update("f", values, where.toString(), names.toArray(new String[0]));
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Deletes each file's row from "f" by name inside a single transaction held under the
     * CacheStore class lock.
     */
    public static void deleteFiles(Collection<FileRecord> files) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                SafeDatabase helper = new CacheStore(db);
                synchronized (CacheStore.class) {
                    try {
                        helper.database.beginTransaction();
                        for (FileRecord file : files) {
                            helper.database.delete("f", "f_n=?", new String[]{file.name});
                        }
                        // Reached only if every delete succeeded; an exception skips it, so the
                        // transaction ends without success and none of the deletes are kept.
                        helper.database.setTransactionSuccessful();
                    } catch (Exception ignored) {
                    } finally {
                        // Runs in finally so the transaction is closed on both the success and
                        // failure paths.
                        helper.endTransactionSafely();
                    }
                }
            }
        }
    }

    /**
     * Delegates to ClientFactory.saveList, the other save path besides saveConnections.
     */
    public static void saveConnectionList(List<AppInfo> models) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                ClientFactory helper = new ClientFactory(db);
                helper.saveList(models);
            }
        }
    }

    /**
     * Writes counts through SqliteKeyValueStore.saveCounts rather than incrementing them in
     * CacheStore.
     */
    public static void saveCounts(Map<String, Integer> map) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                helper.saveCounts(map);
            }
        }
    }

    /**
     * Removes the given keys from the key-value store, then removes from ClientFactory's table
     * only the subset that filterKeys returned.
     */
    public static void removeKeys(Set<String> set) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                // filterKeys runs before deleteKeys so it sees the rows before they are removed.
                Set<String> valid = helper.filterKeys(set);
                helper.deleteKeys(set);
                ClientFactory connDb = new ClientFactory(db);
                connDb.deleteNames(valid);
            }
        }
    }

    /**
     * Persists one file row through CacheStore.saveFile.
     */
    public static void saveFile(FileRecord record) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                CacheStore cacheDb = new CacheStore(db);
                cacheDb.saveFile(record);
            }
        }
    }

    /**
     * Same empty-list rule as the other overload, returning false; otherwise it returns
     * ExportDao.setFlag's result with the update flag passed through.
     */
    public static boolean insertRecords(List<BarcodeData> records, boolean update) {
        if (records.isEmpty())
            return false;
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                ExportDao expDb = new ExportDao(db);
                return expDb.setFlag(records, update);
            }
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when the database is unavailable, so callers must check for
     * null.
     */
    public static List<FileRecord> getFiles() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                return helper.getActiveFiles();
            }
        }
        return null;
    }

    /**
     * Delegates to SqliteKeyValueStore.updateEntries; saveEntries is the separate insert path.
     */
    public static void updateEntries(List<CacheEntry> entries) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                helper.updateEntries(entries);
            }
        }
    }

    /**
     * Falls back to Kotlin's shared empty set when no database is available.
     */
    public static Set<BarcodeData> getRecordSet() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                ExportDao expDb = new ExportDao(db);
                return expDb.readAll();
            }
        }
        return kotlin.collections.SetsKt.emptySet();
    }

    /**
     * A result of 0 means either an empty store or no database; the two cases are not told apart.
     */
    public static int countKeys() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                return helper.count();
            }
        }
        return 0;
    }

    public static List<FileRecord> getAllFiles() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                // Delegates to CacheStore.getNonRecordFiles; getFileRecords is the counterpart
                // that calls getRecordFiles.
                return helper.getNonRecordFiles();
            }
        }
        return null;
    }

    /**
     * Persists the list through EventStore.saveAll.
     */
    public static void saveRecords(List<CacheRecord2> records) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                EventStore helper = new EventStore(db);
                helper.saveAll(records);
            }
        }
    }

    /**
     * Sets v_c to 0 on every row of both "f" and "a"; the null where clause matches all rows.
     */
    public static void resetVersions() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SafeDatabase helper = new CacheStore(db);
                try {
                    synchronized (CacheStore.class) {
                        ContentValues values = new ContentValues();
                        values.put("v_c", Integer.valueOf(0));
                        helper.database.update("f", values, null, null);
                    }
                } catch (Exception ignored) {
                }
                // Each update has its own lock and try block, so a failure on "f" still lets the
                // reset of "a" run.
                SafeDatabase helper2 = new SqliteKeyValueStore(db);
                try {
                    synchronized (SqliteKeyValueStore.class) {
                        ContentValues values = new ContentValues();
                        values.put("v_c", Integer.valueOf(0));
                        helper2.database.update("a", values, null, null);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Looks up the current name through ClientFactory.loadName and deletes its rows from "a" and
     * then from "m_t"; it does nothing when the name is null.
     */
    public static void deleteCurrent() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                ClientFactory helper = new ClientFactory(db);
                String name = helper.loadName();
                if (name != null) {
                    SqliteKeyValueStore helper2 = new SqliteKeyValueStore(db);
                    // These two deletes run without a lock or transaction, and exceptions
                    // propagate; if the second throws, the first delete stays in effect.
                    helper2.database.delete("a", "m_n=?", new String[]{name});
                    helper.database.delete("m_t", "m_n=?", new String[]{name});
                }
            }
        }
    }

    /**
     * Returns CacheStore.getTopFileNames, or an empty list rather than null when the database is
     * unavailable.
     */
    public static List<String> getNames() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                return helper.getTopFileNames();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns EventStore.readAll, or an empty list when no database is available.
     */
    public static List<CacheRecord2> getRecords() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                EventStore helper = new EventStore(db);
                return helper.readAll();
            }
        }
        return new ArrayList<>();
    }

    public static void saveEntries(List<CacheEntry> models) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SqliteKeyValueStore helper = new SqliteKeyValueStore(db);
                helper.saveEntries(models);
            }
        }
    }

    /**
     * Sets l_s_t to 0 on every row of "m_t"; unlike the other direct updates it takes no class
     * lock, and exceptions are swallowed.
     */
    public static void resetLastTimes() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                SafeDatabase helper = new ClientFactory(db);
                try {
                    ContentValues values = new ContentValues();
                    values.put("l_s_t", Integer.valueOf(0));
                    helper.database.update("m_t", values, null, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns null when the database is unavailable, like getFiles and getAllFiles.
     */
    public static List<FileRecord> getFileRecords() {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openReadable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                return helper.getRecordFiles();
            }
        }
        return null;
    }

    /**
     * Persists the whole list through CacheStore.saveFiles, whereas saveFile writes a single
     * record.
     */
    public static void saveFileRecords(List<FileRecord> mets) {
        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.openWritable();
            if (db != null) {
                CacheStore helper = new CacheStore(db);
                helper.saveFiles(mets);
            }
        }
    }
}
