package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventStore extends SafeDatabase {
	/**
	 * Any query failure is swallowed. Rows read before the failure are kept, and an empty table or
	 * failed query gives an empty list.
	 */
	public final List<CountingLabelWrapper> readAll() {
		Cursor query = null;
		final ArrayList<CountingLabelWrapper> list = new ArrayList<CountingLabelWrapper>();
		try {
			final Cursor opened = this.db.query("aa", (String[])null, (String)null, (String[])null, (String)null, (String)null, (String)null);
			if (opened != null) {
				query = opened;
				if (opened.moveToFirst()) {
					query = opened;
					do {
						query = opened;
						list.add(new CountingLabelWrapper(opened));
						query = opened;
					} while (opened.moveToNext());
				}
			}
		}
		catch (Exception ex) {}
		finally {
			// The cursor is closed on every path, including when it was never opened.
			SafeDatabase.closeQuietly(query);
		}
		return list;
	}

	static {
		new EventStoreMarker((byte) 0);
	}

	public EventStore(final SQLiteDatabase sqLiteDatabase) {
		super(sqLiteDatabase);
	}

	public final void saveAll(final List<CountingLabelWrapper> list) {
		// A null list leaves the table as it is. An empty list clears it.
		if (list == null) {
			return;
		}
		// The lock is on the class, so saves from different instances run one at a time.
		synchronized (EventStore.class) {
			try {
				System.currentTimeMillis();
				this.db.beginTransaction();
				// Each save replaces the whole table inside one transaction.
				// setTransactionSuccessful is reached only if the delete and every insert finished
				// without throwing.
				this.db.delete("aa", (String)null, (String[])null);
				final Iterator<CountingLabelWrapper> iterator = list.iterator();
				while (iterator.hasNext()) {
					final CountingLabelWrapper record = iterator.next();
					final ContentValues values = new ContentValues();
					values.put("p", record.packageName);
					values.put("vn", record.versionName);
					values.put("vc", Integer.valueOf(record.versionCode));
					values.put("d_u", record.downloadUrl);
					values.put("d_m", record.downloadMd5);
					values.put("d_s", Integer.valueOf(record.downloadSize));
					values.put("m_d", record.metaData);
					values.put("t1", record.title);
					values.put("t2", record.text);
					values.put("i_u", record.iconUrl);
					values.put("b", record.banner);
					values.put("a", record.action);
					values.put("f", Integer.valueOf(record.flags));
					values.put("ts", Long.valueOf(record.timestamp));
					values.put("n_i_u", record.notifyIconUrl);
					values.put("n_t1", record.notifyTitle);
					values.put("n_t2", record.notifyText);
					values.put("a_l", record.actionLabel);
					values.put("a_i", record.actionIntent);
					values.put("s", record.source);
					this.db.insert("aa", (String)null, values);
				}
				this.db.setTransactionSuccessful();
			}
			catch (Exception ex) {}
			finally {
				// close runs after every save, whether or not it succeeded.
				super.close();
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
