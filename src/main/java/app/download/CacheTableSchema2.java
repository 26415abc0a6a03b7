/*
 * Supplies the CREATE TABLE statement for the aa table through the SchemaUpgrader interface, and
 * performs no migration steps.
 */
package app.download;

import android.database.sqlite.SQLiteDatabase;

/**
 * aa 表的建表语句
 */
public final class CacheTableSchema2 implements SchemaUpgrader {
    static {
        new ConstructorMarker((byte) 0);
    }

    public CacheTableSchema2() {
    }

    @Override
    public final String getDatabaseName() {
        // Despite the method name, this returns DDL, not a name. IF NOT EXISTS lets it run on
        // every open, and UNIQUE on p allows at most one row per p value.
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT UNIQUE,vn TEXT,vc INTEGER,d_u TEXT,d_m TEXT,d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s INTEGER);";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(byte marker) {
            this();
        }
    }
}
