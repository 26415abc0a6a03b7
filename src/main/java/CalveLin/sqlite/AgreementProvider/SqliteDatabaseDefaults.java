/*
 * Reports per-connection SQL as unsupported and makes any attempt to run it throw.
 */
package CalveLin.sqlite.AgreementProvider;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * SupportSQLiteDatabase 接口默认方法的实现。
 */
public final class SqliteDatabaseDefaults {
    /**
     * SupportSQLiteDatabase.isExecPerConnectionSQLSupported 的默认实现：不支持。
     */
    public static boolean isExecPerConnectionSQLSupported(SupportSQLiteDatabase database) {
        // Callers should check this first, because execPerConnectionSQL always throws here.
        return false;
    }

    /**
     * SupportSQLiteDatabase.execPerConnectionSQL 的默认实现：直接抛出 UnsupportedOperationException。
     */
    public static void execPerConnectionSQL(SupportSQLiteDatabase database, String sql, Object[] bindArgs) {
        // sql and bindArgs are never read; any input, including null, throws.
        throw new UnsupportedOperationException();
    }
}
