/*
 * Wraps an SQLiteDatabase with cleanup helpers that swallow failures: one closes a possibly null
 * cursor, the other ends a transaction only when one is open.
 */
package app.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.util.io.IoUtils;

public abstract class SafeDatabase {
    /** Marker type, instantiated once when this class is loaded. */
    public static final class Barrier {
        public Barrier() {}

        public Barrier(byte b) {
            this();
        }
    }

    static {
        new Barrier((byte) 0);
    }

    public final SQLiteDatabase database;

    public SafeDatabase(SQLiteDatabase database) {
        this.database = database;
    }
    
    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // On Jelly Bean and later the cursor goes through IoUtils.closeQuietly; older releases
        // close it directly and drop any exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IoUtils.closeQuietly(cursor);
        } else {
            try {
                cursor.close();
            } catch (Exception e) {
                // Ignore.
            }
        }
    }

    public final void endTransactionSafely() {
        try {
            // Checking inTransaction first means endTransaction is called only while a transaction
            // is open; an exception from either call is dropped.
            if (database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception e) {
            // Ignore.
        }
    }
}
