// Stand-in for the account SDK's local account store (the SDK is not served): after a WeChat binding the SDK moves
// its local records to the bound account; the stand-in keeps no records of its own, so there is nothing to move.
package account.store;

import android.content.Context;

public final class DbMigrator {
    public static void migrate(Context context) {
    }
}
