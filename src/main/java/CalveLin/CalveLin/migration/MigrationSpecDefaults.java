/*
 * Gives AutoMigrationSpec a post-migration hook that does nothing, leaving the database as the
 * migration left it.
 */
package CalveLin.CalveLin.migration;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationSpecDefaults {
    /**
     * AutoMigrationSpec.onPostMigrate 的默认空实现。
     */
    public static void onPostMigrate(AutoMigrationSpec spec, SupportSQLiteDatabase database) {

    }
}
