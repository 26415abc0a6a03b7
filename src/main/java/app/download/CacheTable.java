package app.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table m_t: one row per config table (AppInfo): its version, ids, time to live, publish time and last
 * sync time.
 */
public final class CacheTable implements SchemaUpgrader {
    @Override
    public String getDatabaseName() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT UNIQUE,m_v INTEGER,m_i TEXT,t_m INTEGER,p_t INTEGER,l_s_t INTEGER);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
