/*
 * Keeps CacheRecord2 rows in the SQLite table "aa": readAll loads every row in cursor order, and
 * saveAll replaces the whole table with a given list inside one transaction. Both methods catch
 * every Exception, so neither reports a failure to its caller.
 */
package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventStore extends SafeDatabase {
	public final List<CacheRecord2> readAll() {
		Cursor query = null;
		// Returned even after an exception, so it may hold only the rows read before the failure.
		final ArrayList<CacheRecord2> list = new ArrayList<CacheRecord2>();
		try {
			final Cursor opened = this.database.query("aa", (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null);
			if (opened != null) {
				// Assigned before iteration so the finally block closes the cursor even if
				// building a record throws.
				query = opened;
				if (opened.moveToFirst()) {
					query = opened;
					do {
						query = opened;
						list.add(new CacheRecord2(opened));
						query = opened;
					} while (opened.moveToNext());
				}
			}
		}
		catch (Exception ex) {}
		finally {
			SafeDatabase.closeCursor(query);
		}
		return list;
	}

	static {
		new EventStoreMarker((byte) 0);
	}

	public EventStore(final SQLiteDatabase sqLiteDatabase) {
		super(sqLiteDatabase);
	}

	public final void saveAll(final List<CacheRecord2> list) {
		// A null list leaves the table untouched, whereas an empty list clears it.
		if (list == null) {
			return;
		}
		// Locking on the class serializes saves across all EventStore instances.
		synchronized (EventStore.class) {
			try {
				System.currentTimeMillis();
				this.database.beginTransaction();
				// Deleting every row first makes the save a full replacement rather than a merge.
				this.database.delete("aa", (String)null, (String[])null);
				final Iterator<CacheRecord2> iterator = list.iterator();
				while (iterator.hasNext()) {
					final CacheRecord2 record = iterator.next();
					final ContentValues values = new ContentValues();
					values.put("p", record.key);
					values.put("vn", record.versionName);
					values.put("vc", Integer.valueOf(record.versionCode));
					values.put("d_u", record.downloadUrl);
					values.put("d_m", record.downloadMd5);
					values.put("d_s", Integer.valueOf(record.downloadSize));
					values.put("m_d", record.md);
					values.put("t1", record.text1);
					values.put("t2", record.text2);
					values.put("i_u", record.iconUrl);
					values.put("b", record.blob);
					values.put("a", record.attr);
					values.put("f", Integer.valueOf(record.flags));
					values.put("ts", Long.valueOf(record.timestamp));
					values.put("n_i_u", record.newIconUrl);
					values.put("n_t1", record.newText1);
					values.put("n_t2", record.newText2);
					values.put("a_l", record.appList);
					values.put("a_i", record.appId);
					values.put("s", record.state);
					this.database.insert("aa", (String)null, values);
				}
				// Reached only when every insert returned without throwing; an exception skips it,
				// so the transaction is not marked successful.
				this.database.setTransactionSuccessful();
			}
			catch (Exception ex) {}
			finally {
				super.endTransactionSafely();
			}
		}
	}

	public static final class EventStoreMarker
	{
		public EventStoreMarker() {
		}

		public EventStoreMarker(final byte b) {
			this();
		}
	}
}
