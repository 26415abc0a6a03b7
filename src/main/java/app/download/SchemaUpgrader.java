/*
 * Contract pairing a database name with the callback that migrates it from oldVersion to
 * newVersion.
 */
package app.download;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaUpgrader {

    String getDatabaseName();

    void onUpgrade( SQLiteDatabase database, int oldVersion, int newVersion);
}
