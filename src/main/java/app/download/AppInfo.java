package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.core.AppSdk;

/**
 * One config table: its name, version, ids, time to live in minutes and publish time as the server
 * gave them, and when this app last synced it. A row of table m_t.
 */
public final class AppInfo {
    public final String name;
    public int version;
    public int[] ids;
    public int ttlMinutes;
    public long publishTime;
    public long timestamp;

    public AppInfo(String name) {
        this.name = name;
    }

    public AppInfo(ListTable table) {
        name = table.getName();
        version = table.getId();
        ids = new int[table.getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = table.getIdAt(i);
        }
        ttlMinutes = table.getCode();
        publishTime = table.getTimestamp();
    }

    public AppInfo(Cursor cursor) {
        name = cursor.getString(cursor.getColumnIndex("m_n"));
        version = cursor.getInt(cursor.getColumnIndex("m_v"));
        String joined = cursor.getString(cursor.getColumnIndex("m_i"));
        String[] parts = TextUtils.isEmpty(joined) ? new String[0] : joined.split(",");
        ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i]);
        }
        ttlMinutes = cursor.getInt(cursor.getColumnIndex("t_m"));
        publishTime = cursor.getLong(cursor.getColumnIndex("p_t"));
        timestamp = cursor.getLong(cursor.getColumnIndex("l_s_t"));
    }

    /** The name of the app's own config table: the app's package name. */
    public static String currentName() {
        return AppSdk.getContext().getPackageName();
    }

    public int[] getIds() {
        return ids;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("m_n", name);
        values.put("m_v", version);
        StringBuilder joined = new StringBuilder();
        if (ids != null) {
            for (int id : ids) {
                joined.append(joined.length() > 0 ? "," : "").append(id);
            }
        }
        values.put("m_i", joined.toString());
        values.put("t_m", ttlMinutes);
        values.put("p_t", publishTime);
        values.put("l_s_t", timestamp);
        return values;
    }
}
