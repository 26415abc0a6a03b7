package app.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table a: the config's key/value entries, with the table (m_n) each came from, when it was stored and
 * how often it was read (v_c).
 */
public final class CacheTableSchema implements SchemaUpgrader {
    @Override
    public String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT UNIQUE,v TEXT,m_n TEXT,u_t INTEGER,v_c INTEGER DEFAULT 0);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
