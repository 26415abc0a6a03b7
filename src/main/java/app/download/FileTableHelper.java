package app.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table f: one row per synced file (FileRecord), with its download state (st) and read count (v_c).
 */
public final class FileTableHelper implements SchemaUpgrader {
    @Override
    public String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY,f_n TEXT UNIQUE,f_i TEXT,f_m TEXT,f_u TEXT,p INTEGER,st INTEGER,f_p TEXT,p_t INTEGER,v_c INTEGER DEFAULT 0);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
