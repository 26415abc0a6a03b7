package app.download;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.core.AppSdk;

/**
 * The "cdb" database: each table helper gives its CREATE statement and migrates its table. Opening
 * fails quietly, with null.
 */
public final class CacheDbHelper extends SQLiteOpenHelper {
    public static final int VERSION = 3;

    public final List<SchemaUpgrader> tables;

    public CacheDbHelper(List<SchemaUpgrader> tables, String name) {
        super(AppSdk.getContext(), name, null, VERSION);
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (SchemaUpgrader table : tables) {
            db.execSQL(table.getDatabaseName());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (SchemaUpgrader table : tables) {
            table.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public SQLiteDatabase openReadable() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase openWritable() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
