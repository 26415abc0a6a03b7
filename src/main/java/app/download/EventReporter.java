/*
 * Turns a FlatBuffers response into the number of newly seen file records, or -1 when its status
 * field is nonzero. On success it schedules a job with an interval and a daily count. It then
 * compares incoming file records with the pending queue and reports each new one. Next it walks
 * the tables, reporting every entry and queuing the entries of tables whose version differs from
 * the value the request interceptor holds. A summary event, the stored results and the sync run
 * time are written last.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.cache.config.sync.SyncHistory;
import app.cache.config.sync.ThrottledTask;
import app.net.interceptor2.RequestInterceptor;
import app.net.parse.ResponseParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import stream.InputReader;

@SuppressLint("LongLogTag")
public final class EventReporter extends ResponseParser<Integer> {
	/**
	 * Passed to Notifier.flagOf for each event's source field and to every Notifier.reportAu call.
	 */
	public final ThrottledTask.CallbackHolder callback;
	/**
	 * Elapsed-realtime reading taken once at construction; every FileRecord built in parse
	 * receives this same value.
	 */
	public final long startedAt;

	static {
		new EventReporterMarker((byte) 0);
	}

	public EventReporter(final Context context, final ThrottledTask.CallbackHolder callbackHolder) {
		super(context);
		this.callback = callbackHolder;
		this.startedAt = SystemClock.elapsedRealtime();
	}

	@Override
	public final void skipHeader(final InputReader inputReader) {
		// Consumes exactly two bytes through readShort; a null reader throws NullPointerException
		// instead.
		if (inputReader == null) {
			kotlin.jvm.internal.Intrinsics.throwNpe();
			throw null;
		}
		inputReader.readShort();
	}

	@Override
	public final Integer parse(final ByteBuffer byteBuffer) {
		final ConfigRoot root = ConfigRoot.read(byteBuffer);
		final short status = root.getVersion();
		final short delay = root.getFlags();
		final int dailyCount = root.getChecksum();
		final int certCount = root.getSize();
		final int tableCount = root.getBodyIndirect();
		final long time = root.getId();
		int result;
		// Status 0 is the only success path; any other value returns -1 before anything is
		// scheduled, reported or stored.
		if (status != 0) {
			result = -1;
		} else {
			final Bundle bundle = new Bundle();
			// The 60L operand makes the product long arithmetic, so a large delay cannot overflow
			// int; delay 5 gives 60 * 5 * 1000 = 300000.
			bundle.putLong("bfsit", 60L * delay * 1000L);
			bundle.putInt("bfdc", dailyCount);
			JobScheduler2.schedule(this.getContext(), bundle);
			// Mutable copy of the pending queue; a null queue leaves it empty, so every incoming
			// record counts as new.
			final ArrayList<FileRecord> cached = new ArrayList<FileRecord>();
			final List<FileRecord> pending = CacheQueue.pending();
			if (pending != null) {
				cached.addAll(pending);
			}
			final ArrayList<FileRecord> added = new ArrayList<FileRecord>();
			final ArrayList<FileRecord> reported = new ArrayList<FileRecord>();
			for (int i = 0; i < certCount; ++i) {
				final FileRecord fileRecord = new FileRecord(root.getCert(i), this.startedAt);
				// look for an already known record with the same name and id
				FileRecord found = null;
				for (final FileRecord candidate : cached) {
					if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.name, fileRecord.name) && kotlin.jvm.internal.Intrinsics.areEqual(candidate.id, fileRecord.id)) {
						found = candidate;
						break;
					}
				}
				if (found != null) {
					// Removing the match means a later incoming record with the same name and id
					// finds nothing and is reported as new.
					cached.remove(found);
				}
				else {
					added.add(fileRecord);
					final Bundle event = new Bundle();
					event.putString("action_s", "BFU");
					event.putString("source_s", Notifier.flagOf(this.callback));
					event.putString("name_s", fileRecord.name);
					event.putString("id_s", fileRecord.id);
					event.putLong("publish_time_l", fileRecord.publishTime);
					long receiveCost = 0L;
					// A publish time of 0 gives cost 0; otherwise cost is response time minus
					// publish time, e.g. 1000 - 400 = 600.
					if (fileRecord.publishTime != 0L) {
						receiveCost = time - fileRecord.publishTime;
					}
					event.putLong("receive_time_cost_l", receiveCost);
					Notifier.report(event, false);
					reported.add(fileRecord);
				}
			}
			// Only records that were not already pending are passed on; matched records go no
			// further.
			CacheQueue.replaceFiles(added);
			CacheManager.process(reported, true);
			final RequestInterceptor interceptor = this.getInterceptor();
			// Any other interceptor type, or none, leaves this null, which makes every table count
			// as changed below.
			final ApiClient deviceInfoReporter = (ApiClient)((interceptor instanceof ApiClient) ? interceptor : null);
			final ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
			final ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
			final long currentTimeMillis = System.currentTimeMillis();
			int entryCount = 0;
			final StringBuilder sb = new StringBuilder();
			for (int j = 0; j < tableCount; ++j) {
				final ListTable table = root.getBodyEntry(j);
				final int size = table.getTotal();
				final AppInfo appInfo = new AppInfo(table);
				final String name = appInfo.name;
				final int version = appInfo.version;
				Object value;
				// With no request or no version sent for this table, the version is compared against
				// Boolean false.
				if (deviceInfoReporter == null || (value = deviceInfoReporter.tagCounts.get(name)) == null) {
					// An Integer never equals Boolean false, so such tables count as changed and
					// all their entries are queued.
					value = false;
				}
				// entries are only queued when the version differs from the reporter's value
				final boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(version, value);
				apps.add(appInfo);
				// Builds a pipe-separated list such as a=3|b=7 for the summary event.
				if (sb.length() > 0) {
					sb.append('|');
				}
				sb.append(appInfo.name);
				sb.append('=');
				sb.append(appInfo.version);
				// Sums every table's total whether or not its version changed.
				entryCount += size;
				for (int k = 0; k < size; ++k) {
					final CacheEntry cacheEntry = new CacheEntry(table.getItem(k), name, currentTimeMillis);
					if (changed) {
						entries.add(cacheEntry);
					}
					// Every entry is reported, whether or not its table changed.
					Notifier.reportAu(this.callback, time, appInfo, cacheEntry);
				}
			}
			final String names = sb.toString();
			final Bundle summary = new Bundle();
			summary.putString("action_s", "BAR");
			summary.putString("source_s", Notifier.flagOf(this.callback));
			if (names != null) {
				summary.putString("name_s", names);
			}
			summary.putInt("count_l", tableCount);
			summary.putInt("number_l", entryCount);
			Notifier.report(summary, true);
			CacheQueue.saveApps(apps);
			CacheQueue.flush();
			// Only entries from tables whose version changed get here. They go to ConfigStore before
			// being queued.
			ConfigStore.putEntries(entries);
			CacheQueue.enqueue(entries);
			// Uses the same currentTimeMillis value that was stamped on each CacheEntry.
			SyncHistory.recordRun(this.getContext(), currentTimeMillis);
			// Counts new file records only; 0 when all were already pending or certCount is 0.
			result = added.size();
		}
		return result;
	}

	public static final class EventReporterMarker
	{
		public EventReporterMarker() {
		}

		public EventReporterMarker(final byte b) {
			this();
		}
	}
}
