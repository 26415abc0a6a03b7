package app.config2;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The downloads table (SQLite) behind the download manager, under CountingLabelWrapper.getAuthority: the whole table,
 * or one row as the table's URI plus the row id. Values under other names than the table's columns are not stored.
 */
public class DownloadsProvider extends ContentProvider {
    public static final String TABLE = "downloads";
    public static final String ID = "_id";
    public static final String URI = "uri";
    public static final String ALT_URI = "alt_uri";
    public static final String DATA = "_data";
    public static final String MIME_TYPE = "mimetype";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String REFERER = "referer";
    public static final String USER_AGENT = "useragent";
    public static final String ERROR_MSG = "errorMsg";
    public static final String ETAG = "etag";
    public static final String SEGMENT_CODE = "segment_code";
    public static final String SEGMENTS = "segments";
    public static final String HEADERS = "headers";
    public static final String DESTINATION = "destination";
    public static final String VISIBILITY = "visibility";
    public static final String CONTROL = "control";
    public static final String STATUS = "status";
    public static final String NUM_FAILED = "numfailed";
    public static final String RETRY_AFTER = "retry_after";
    public static final String UID = "uid";
    public static final String NETWORK_TYPES = "allowed_network_types";
    public static final String LAST_MODIFIED = "lastmod";
    public static final String TOTAL_BYTES = "total_bytes";
    public static final String CURRENT_BYTES = "current_bytes";
    public static final String DELETED = "deleted";
    public static final String RESUMABLE = "resumable";
    public static final String SCANNED = "scanned";

    public static final Set<String> COLUMNS = new LinkedHashSet<>(Arrays.asList(URI, ALT_URI, DATA, MIME_TYPE, TITLE,
            DESCRIPTION, REFERER, USER_AGENT, ERROR_MSG, ETAG, SEGMENT_CODE, SEGMENTS, HEADERS, DESTINATION, VISIBILITY,
            CONTROL, STATUS, NUM_FAILED, RETRY_AFTER, UID, NETWORK_TYPES, LAST_MODIFIED, TOTAL_BYTES, CURRENT_BYTES,
            DELETED, RESUMABLE, SCANNED));

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
                for (String column : COLUMNS) {
                    sql.append(", ").append(column);
                }
                db.execSQL(sql.append(")").toString());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The row's id when the URI names one row, else -1. */
    public static long rowId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") && uri.getPathSegments().size() > 0 ? Long.parseLong(last) : -1;
    }

    public static String where(Uri uri, String selection) {
        if (rowId(uri) < 0) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? ID + " = ?" : "(" + selection + ") AND " + ID + " = ?";
    }

    public static String[] whereArgs(Uri uri, String[] args) {
        long id = rowId(uri);
        if (id < 0) {
            return args;
        }
        String[] all = args == null ? new String[1] : Arrays.copyOf(args, args.length + 1);
        all[all.length - 1] = Long.toString(id);
        return all;
    }

    public static ContentValues known(ContentValues values) {
        ContentValues kept = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key)) {
                kept.putObject(key, values.get(key));
            }
        }
        return kept;
    }

    public final void changed(Uri uri) {
        Context context = getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
                whereArgs(uri, selectionArgs), null, null, sortOrder == null || sortOrder.trim().isEmpty() ? null : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, ID, known(values));
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        changed(row);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues kept = known(values);
        if (kept.size() == 0) {
            return 0;
        }
        int count = helper.getWritableDatabase().update(TABLE, kept, where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            changed(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            changed(uri);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return rowId(uri) < 0 ? "vnd.android.cursor.dir/download" : "vnd.android.cursor.item/download";
    }
}
