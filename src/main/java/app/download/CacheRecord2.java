/*
 * Copies one row of the aa table (the columns created in CacheTableSchema2) into public fields.
 * Each column is read once, by its short name, in the constructor. The object keeps no reference
 * to the cursor, so its fields hold the values of the row that was current when it was built.
 */
package app.download;

import android.database.Cursor;

public final class CacheRecord2 {

    public String appId;

    public String attr;

    public String blob;

    public String downloadMd5;

    public String downloadUrl;

    public int downloadSize;

    public int flags;

    public String iconUrl;

    public String md;

    public String key;

    public String newIconUrl;

    public String newText1;

    public String newText2;

    public String state;

    public String text1;

    public String text2;

    public long timestamp;

    public String appList;

    public String versionName;

    public int versionCode;

    /**
     * The cursor must already be positioned on a row, and the query must supply every column named
     * here. s is declared INTEGER in the schema but is read with getString, so a stored 3 comes
     * back as "3".
     */
    public CacheRecord2(Cursor c) {
        this.key = c.getString(c.getColumnIndex("p"));
        this.versionName = c.getString(c.getColumnIndex("vn"));
        this.versionCode = c.getInt(c.getColumnIndex("vc"));
        this.downloadUrl = c.getString(c.getColumnIndex("d_u"));
        this.downloadMd5 = c.getString(c.getColumnIndex("d_m"));
        this.downloadSize = c.getInt(c.getColumnIndex("d_s"));
        this.md = c.getString(c.getColumnIndex("m_d"));
        this.text1 = c.getString(c.getColumnIndex("t1"));
        this.text2 = c.getString(c.getColumnIndex("t2"));
        this.iconUrl = c.getString(c.getColumnIndex("i_u"));
        this.blob = c.getString(c.getColumnIndex("b"));
        this.attr = c.getString(c.getColumnIndex("a"));
        this.flags = c.getInt(c.getColumnIndex("f"));
        // The stored timestamp is kept as is.
        this.timestamp = c.getLong(c.getColumnIndex("ts"));
        this.newIconUrl = c.getString(c.getColumnIndex("n_i_u"));
        this.newText1 = c.getString(c.getColumnIndex("n_t1"));
        this.newText2 = c.getString(c.getColumnIndex("n_t2"));
        this.appList = c.getString(c.getColumnIndex("a_l"));
        this.appId = c.getString(c.getColumnIndex("a_i"));
        this.state = c.getString(c.getColumnIndex("s"));
    }
}
