/*
 * Supplies the CREATE TABLE statement for the exp table and runs it when upgrading a database from
 * any version below 3.
 */
package app.download;

import android.database.sqlite.SQLiteDatabase;

public final class ExpSchema implements SchemaUpgrader {
   static {
      new ExpSchema.Marker((byte) 0);
   }

   @Override
   public final String getDatabaseName() {
      // The value returned is the table's CREATE statement, which is the same text onUpgrade
      // executes.
      return "CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);";
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Versions 3 and up skip this, and IF NOT EXISTS keeps the statement harmless if the table
      // is already there.
      if (oldVersion < 3) {
         db.execSQL("CREATE TABLE IF NOT EXISTS exp (fid TEXT, lid TEXT, vid TEXT, et INTEGER, cfg TEXT, wo INTEGER);");
      }
   }

   public static final class Marker {
      public Marker() {
      }

      public Marker(byte unused) {
         this();
      }
   }
}
