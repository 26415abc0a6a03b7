package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import app.tracker.support.util.StringDecoder;

import app.auth.crypto.RequestParamsHelper;
import app.cache.db.CacheDbHelper;

/**
 * 数据库访问提供器
 */
public class DbProvider extends ContentProvider
{

	static {
		StringDecoder.decode("");
	}

	public SQLiteOpenHelper dbHelper = null;
	public static volatile Boolean cachedHasRecord = null;

	public static String getAuthority(Context context) {
		return context.getPackageName() + StringDecoder.decode("");
	}



	/**
	 * 构建表的URI
	 * @return 表单URI
	 */
	public static Uri getTableUri(Context context) {
		return getTableUri(context, 0);
	}

	/**
	 * 构建表的URI
	 * @param recordType 记录类型
	 */
	public static Uri getTableUri(Context context, int recordType) {
		Uri uri = getBaseUri(context);
		String tableName;

		switch (recordType) {
			case PROVINCE_TABLE:
				tableName = StringDecoder.decode("");
				break;

			case PROVINCE_TABLE2:
				tableName = StringDecoder.decode("");
				break;

			case PROVINCE_TABLE3:
				tableName = StringDecoder.decode("");
				break;
			default:
				tableName = StringDecoder.decode("");
		}
		Uri mUri = Uri.withAppendedPath(uri, tableName);
		return mUri;
	}

	public static Uri getUriType2(Context context) {
		return getTableUri(context, PROVINCE_TABLE3);
	}

	public static Uri getUriType1(Context context) {
		return getTableUri(context, PROVINCE_TABLE2);
	}

	public static Uri getBaseUri(Context context) {
		String auth = getAuthority(context);
		return Uri.parse(StringDecoder.decode("") + auth);
	}

	@Override
	public synchronized int delete(Uri uri, String arg1, String[] arg2) {
		String tableName = getTableName(uri);
		try {
			ensureDbHelper();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int result = db.delete(tableName, arg1, arg2);

			if (TextUtils.equals(tableName,StringDecoder.decode(""))) {
				if (arg2!=null && arg2.length >= 1) {
					if (cache != null) {
						cache.remove(arg2[0]);
					}
					loadCache(db, uri);
				} else {
					if (cache != null) {
						cache.clear();
					}
				}
			}

			return result;
		} catch (Exception e) {
		}
		return -1;
	}

	@Override
	public String getType(Uri uri) {
		return StringDecoder.decode("");
	}

	/* (non-Javadoc)
     * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		String tableName = getTableName(uri);
		try {
			ensureDbHelper();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (sUriMatcher.match(uri) == PROVINCE_TABLE3) {
				String k = String.valueOf(values.get(StringDecoder.decode("")));
				String v = String.valueOf(values.get(StringDecoder.decode("")));
				if (cache==null || cache.isEmpty()) {
					loadCache(db, uri);
				}
				cache.put(k, v);
			}
			long rowId = db.replaceOrThrow(tableName, null, values);
			if (rowId < 0) {
				return null;
			}
			Uri timeUpdated= Uri.withAppendedPath(getTableUri(getContext()), String.valueOf(rowId));
			return timeUpdated;
		} catch (Exception e) {
		}

		return null;
	}

	/* (non-Javadoc)
     * @see android.content.ContentProvider#onCreate()
     */
	@Override
	public boolean onCreate() {
		String auth = getAuthority(getContext());
		sUriMatcher.addURI(auth, StringDecoder.decode(""), PROVINCE_TABLE);
		sUriMatcher.addURI(auth, StringDecoder.decode(""), PROVINCE_TABLE2);
		sUriMatcher.addURI(auth, StringDecoder.decode(""), PROVINCE_TABLE3);
		return true;
	}

	/* (non-Javadoc)
     * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
     */
	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String arg2, String[] arg3, String sortOrder) {
		String tableName = getTableName(uri);
		if (tableName.equals(StringDecoder.decode(""))) {
			try {
				ensureDbHelper();
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				loadCache(db, uri);

				if (arg3 != null && arg3.length >= 1) {
					String key = arg3[0];
					MatrixCursor mc = new MatrixCursor(new String[] {StringDecoder.decode("")});
					String value = cache.get(key);
					mc.addRow(new Object[]{value});
					return mc;
				} else {
					return null;
				}
			} catch (Exception e) {
			}
			return null;
		}

		try {
			ensureDbHelper();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.query(tableName, projection, arg2, arg3, null, null, sortOrder);
			return cursor;
		} catch (Exception e) {
		}
		return null;
	}

	/* (non-Javadoc)
     * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String, java.lang.String[])
     */
	@Override
	public int update(Uri uri, ContentValues values, String arg2, String[] arg3) {
		String tableName = getTableName(uri);
		try {
			ensureDbHelper();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int result = db.update(tableName, values, arg2, arg3);
			return result;
		} catch (Exception e) {
		}
		return -1;
	}

	public final String getTableName(Uri uri) {
		int recordType = sUriMatcher.match(uri);
		String tableName = "";
		switch (recordType) {
			case PROVINCE_TABLE:
				tableName = StringDecoder.decode("");
				break;
			case PROVINCE_TABLE2:
				tableName = StringDecoder.decode("");
				break;
			case PROVINCE_TABLE3:
				tableName = StringDecoder.decode("");
				break;
			default:
				tableName = StringDecoder.decode("");
		}
		return tableName;
	}

	private static final int PROVINCE_TABLE = 0;
	private static final int PROVINCE_TABLE2 = 1;
	private static final int PROVINCE_TABLE3 = 2;
	public static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	public HashMap<String, String> cache = new HashMap<String, String>();

	public final void ensureDbHelper() {
		if (dbHelper == null) {
			dbHelper = new CacheDbHelper(getContext());
		}
	}

	public final synchronized void loadCache(SQLiteDatabase writableDatabase, Uri uri) {
		if (cache == null) {
			cache = new HashMap<String, String>();
		}

		if (!cache.isEmpty()) {
			return;
		}

		Cursor cursor = writableDatabase.query(getTableName(uri), null, null, null, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						String k = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
						String v = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
						cache.put(k, v);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
			} finally {
				RequestParamsHelper.closeQuietly(cursor);
			}
		}
	}
}
