package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;

/**
 * The package records that passed their loader's check, one row a package (the record's time and
 * flags and the key of the loader), and the local files of the records' downloads.
 */
public class CacheQuery {

    public static Helper helper;

    public final Context context;

    public CacheQuery(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
    }

    public static CacheQuery of(Context context) {
        return new CacheQuery(context);
    }

    public final SQLiteDatabase db() {
        synchronized (CacheQuery.class) {
            if (helper == null || helper.context != context) {
                helper = new Helper(context);
            }
            return helper.getWritableDatabase();
        }
    }

    // Drops the package's row, which put writes anew
    public CacheQuery byPackage(String packageName) {
        db().delete("records", "package = ?", new String[]{packageName});
        return this;
    }

    public long put(String packageName, long time, int flags, String loaderKey) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        values.put("time", time);
        values.put("flags", flags);
        values.put("loader", loaderKey);
        return db().insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The id of the package's row, -1 when it has none
    public long idOf(String packageName) {
        try (Cursor cursor = db().query("records", new String[]{"rowid"}, "package = ?", new String[]{packageName},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        }
    }

    public void delete(long id) {
        db().delete("records", "rowid = ?", new String[]{String.valueOf(id)});
    }

    // Where the file downloaded from a path is kept; null for no path
    public File getFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "packages"), CacheStore.keyOf(path) + ".apk");
    }

    // Whether the file of a path has to be fetched: always when forced, else when it is missing or empty
    public boolean check(String path, File file, boolean force) {
        return force || TextUtils.isEmpty(path) || file == null || !file.isFile() || file.length() == 0;
    }

    public static final class Helper extends SQLiteOpenHelper {
        public final Context context;

        public Helper(Context context) {
            super(context, "cache_query.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE records (package TEXT PRIMARY KEY, time INTEGER, flags INTEGER, loader TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
