/*
 * Stores BarcodeData items in the exp table and reads them back. The tags set becomes one
 * comma-joined cfg column, and the locked flag becomes 0 or 1 in wo. replaceAll swaps the whole
 * table content, setFlag updates wo on rows matched by name, path and key, and readAll rebuilds a
 * set from all rows. The write methods return false instead of throwing.
 */
package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// exp 表的读写操作类
public final class ExportDao extends SafeDatabase {

    public ExportDao(SQLiteDatabase db) {
        super(db);
    }

    /**
     * The delete and the inserts share one transaction, so a failure partway skips
     * setTransactionSuccessful and the transaction is not marked successful. The lock on the class
     * object serializes replaceAll calls, but setFlag and readAll do not take it.
     */
    public final boolean replaceAll(List<BarcodeData> list) {
        try {
            synchronized (ExportDao.class) {
                database.beginTransaction();
                // 清空所有数据
                database.delete("exp", null, null);
                for (BarcodeData item : list) {
                    ContentValues cv = new ContentValues();
                    cv.put("fid", item.name);
                    cv.put("lid", item.path);
                    cv.put("vid", item.key);
                    cv.put("et", item.expiresAt);
                    cv.put("wo", item.locked ? 1 : 0);
                    // Tags are joined with commas, no prefix or suffix, and limit -1 means no
                    // truncation. {"a","b"} becomes "a,b" and an empty set becomes "". A tag
                    // containing a comma reads back as two tags.
                    cv.put("cfg", CollectionsKt.joinToString(item.tags, ",", "", "", -1, "...", null));
                    database.insert("exp", null, cv);
                }
                database.setTransactionSuccessful();
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            super.endTransactionSafely();
        }
    }

    /**
     * Sets wo to the given flag on each row whose fid, lid and vid equal an item's name, path and
     * key. Items with no matching row change nothing, and all updates share one transaction.
     */
    public final boolean setFlag(List<BarcodeData> list, boolean flag) {
        ContentValues cv = new ContentValues();
        cv.put("wo", flag ? 1 : 0);
        try {
            database.beginTransaction();

            for (BarcodeData item : list) {
                database.update("exp", cv, "fid=? and lid=? and vid=?", new String[]{item.name, item.path, item.key});
            }

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The transaction is ended only if one is open, so an exception from beginTransaction
            // does not lead to ending a transaction that never began.
            if (database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    /**
     * Builds the result as a HashSet, so rows that are equal as BarcodeData collapse into one
     * entry. On an exception, the rows added before it are still returned and the cursor is still
     * closed.
     */
    public final Set<BarcodeData> readAll() {
        Set set = new HashSet();
        Cursor cursor = null;
        try {
            cursor = database.query("exp", null, null, null, null, null, null);
            if (cursor == null) {
                return set;
            }
            if (cursor.moveToFirst()) {
                int fidIdx = cursor.getColumnIndex("fid");
                int lidIdx = cursor.getColumnIndex("lid");
                int vidIdx = cursor.getColumnIndex("vid");
                int typeIdx = cursor.getColumnIndex("et");
                int optIdx = cursor.getColumnIndex("cfg");
                int flagIdx = cursor.getColumnIndex("wo");
                do {
                    String cfg = cursor.getString(optIdx);
                    set.add(
                            new BarcodeData(
                                    cursor.getString(fidIdx),
                                    cursor.getString(lidIdx),
                                    cursor.getString(vidIdx),
                                    cfg.isEmpty() ? new HashSet<String>() : CollectionsKt.toSet(StringsKt.split(cfg, new String[]{","}, false, 0)),
                                    cursor.getLong(typeIdx),
                                    cursor.getInt(flagIdx) == 1
                            )
                    );
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // 读取失败时返回已读到的数据
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return set;
    }
}
