package app.download;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import app.core.AppSdk;

/**
 * One synced file: a row of table f, or a file of the sync response. The file itself lives in the
 * app's files folder under its name.
 */
public final class FileRecord {
    public String name;
    public String id;
    public String md5;
    public String url;
    public int priority;
    public int status;
    public String path;
    public long startTime;
    public long publishTime;

    public FileRecord(Cursor cursor) {
        name = cursor.getString(cursor.getColumnIndex("f_n"));
        id = cursor.getString(cursor.getColumnIndex("f_i"));
        md5 = cursor.getString(cursor.getColumnIndex("f_m"));
        url = cursor.getString(cursor.getColumnIndex("f_u"));
        priority = cursor.getInt(cursor.getColumnIndex("p"));
        status = cursor.getInt(cursor.getColumnIndex("st"));
        path = cursor.getString(cursor.getColumnIndex("f_p"));
        publishTime = cursor.getLong(cursor.getColumnIndex("p_t"));
    }

    public FileRecord(CertDataInterface cert, long startTime) {
        name = cert.getName();
        id = cert.getId();
        md5 = cert.getMd5();
        url = cert.getUrl();
        priority = cert.getPriority();
        publishTime = cert.getPublishTime();
        this.startTime = startTime;
    }

    public File getFile() {
        return new File(CacheFiles.filesDir(AppSdk.getContext()), name);
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", name);
        values.put("f_i", id);
        values.put("f_m", md5);
        values.put("f_u", url);
        values.put("p", priority);
        values.put("st", status);
        values.put("f_p", path);
        values.put("p_t", publishTime);
        return values;
    }
}
