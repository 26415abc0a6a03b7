/*
 * Reads and writes file records in table "f" of the wrapped SQLite database, keyed by the name
 * column f_n. The list queries split the rows either by the status column st or by whether the
 * name matches rs_d_%, and getTopFileNames ranks rows by the counter v_c. saveFile, saveFiles and
 * incrementCounts lock on the class and run their work in one transaction, so these writers never
 * interleave, whichever CacheStore instance they go through. exists and updateFile take no lock of
 * their own; the save methods call them inside their locked transaction.
 */
package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CacheStore extends SafeDatabase {

    static {
        new CacheStore.AccessMarker((byte) 0);
    }

    public static final class AccessMarker {

        public AccessMarker() {
        }

        public AccessMarker(byte marker) {
            this();
        }
    }

    public CacheStore( SQLiteDatabase database) {
        super(database);
    }

    public final List<FileRecord> getActiveFiles() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Returns rows whose st differs from 64. A row with a null st is left out too, because
            // a SQL comparison with null is never true.
            cursor = this.database.query("f", null, "st!=?", new String[]{"64"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            closeCursor(cursor);
            throw th;
        }
        // Runs after success and after any swallowed Exception, so callers get an empty or partial
        // list instead of an error. Only non-Exception throwables propagate, and they close the
        // cursor first.
        closeCursor(cursor);
        return arrayList;
    }

    public final List<FileRecord> getNonRecordFiles() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // In LIKE, _ matches any single character, so rs_d_% also matches a name like rsXdY7.
            // SQLite's LIKE ignores ASCII case by default. Names that are null match neither this
            // query nor getRecordFiles.
            cursor = this.database.query("f", null, "f_n NOT LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            closeCursor(cursor);
            throw th;
        }
        closeCursor(cursor);
        return arrayList;
    }

    public final List<FileRecord> getRecordFiles() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Complement of getNonRecordFiles for every non-null name, using the same wildcard
            // pattern.
            cursor = this.database.query("f", null, "f_n LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            closeCursor(cursor);
            throw th;
        }
        closeCursor(cursor);
        return arrayList;
    }

    public final List<String> getTopFileNames() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Returns at most 10 names that have a positive count, highest count first. Names with
            // equal counts come back in no defined order.
            cursor = this.database.query("f", new String[]{"f_n"}, "v_c>0", null, null, null, "v_c DESC", "10");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            closeCursor(cursor);
            throw th;
        }
        closeCursor(cursor);
        return arrayList;
    }

    public final void incrementCounts( Map<String, Integer> map) {
        // A null or empty map returns before the lock is taken or a transaction is started.
        if (map == null || map.isEmpty()) {
            return;
        }
        synchronized (CacheStore.class) {
            try {
                this.database.beginTransaction();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    // A null count fails to unbox here, outside the per-name try. The outer catch
                    // then swallows the error and skips setTransactionSuccessful, so the
                    // transaction is not committed.
                    int intValue = ((Number) entry.getValue()).intValue();
                    Cursor cursor = null;
                    try {
                        // Read-modify-write of v_c: a stored 3 plus a delta of 2 becomes 5. A name
                        // with no row is skipped, so this method never creates rows. An error on
                        // one name is swallowed, and the rest of the batch can still commit.
                        cursor = this.database.query("f", new String[]{"v_c"}, "f_n=?", new String[]{str}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int i = cursor.getInt(0);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("v_c", Integer.valueOf(i + intValue));
                            this.database.update("f", contentValues, "f_n=?", new String[]{str});
                        }
                    } catch (Exception unused) {
                    } catch (Throwable th) {
                        closeCursor(cursor);
                        throw th;
                    }
                    closeCursor(cursor);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception unused2) {
            } catch (Throwable th2) {
                endTransactionSafely();
                throw th2;
            }
            endTransactionSafely();
            kotlin.Unit checkResult = kotlin.Unit.INSTANCE;
        }
    }

    public final boolean exists( FileRecord fileRecord) {
        Cursor cursor = null;
        try {
            cursor = this.database.query("f", new String[]{"_id"}, "f_n=?", new String[]{fileRecord.name}, null, null, null);
            // True when at least one row has this name. A query error yields false, which makes
            // the save methods insert rather than update.
            return cursor != null && cursor.moveToFirst();
        } catch (Exception unused) {
            return false;
        } finally {
            closeCursor(cursor);
        }
    }

    public final void saveFile( FileRecord fileRecord) {
        if (fileRecord == null) {
            return;
        }
        synchronized (CacheStore.class) {
            try {
                this.database.beginTransaction();
                // The check and the write happen under the class lock and inside one transaction,
                // so no other locked writer can insert the same name between them.
                if (exists(fileRecord)) {
                    updateFile(fileRecord);
                } else {
                    this.database.insert("f", null, fileRecord.toContentValues());
                }
                this.database.setTransactionSuccessful();
            } catch (Exception unused) {
            } catch (Throwable th) {
                endTransactionSafely();
                throw th;
            }
            endTransactionSafely();
            kotlin.Unit checkResult = kotlin.Unit.INSTANCE;
        }
    }

    public final void saveFiles( List<FileRecord> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (CacheStore.class) {
            try {
                this.database.beginTransaction();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FileRecord fileRecord = (FileRecord) it.next();
                    // Upserts each record by name. An exception from updateFile or insert skips
                    // setTransactionSuccessful, so the whole list is not committed.
                    if (exists(fileRecord)) {
                        updateFile(fileRecord);
                    } else {
                        this.database.insert("f", null, fileRecord.toContentValues());
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception unused) {
            } catch (Throwable th) {
                endTransactionSafely();
                throw th;
            }
            endTransactionSafely();
            kotlin.Unit checkResult = kotlin.Unit.INSTANCE;
        }
    }

    public final void updateFile( FileRecord fileRecord) {
        ContentValues contentValues = fileRecord.toContentValues();
        // Writes the values from toContentValues to every row whose f_n matches. When no row has
        // the name, nothing changes and nothing is inserted.
        this.database.update("f", contentValues, "f_n=?", new String[]{fileRecord.name});
    }
}
