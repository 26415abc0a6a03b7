/*
 * Checks each file record against its MD5 digest: verified records are gathered and submitted to
 * the cache queue in one batch after the loop, and the rest are scheduled as download workers on
 * the shared task manager. The manager's workers map, keyed by record name, is the shared state. A
 * forced call first removes an existing worker under the manager's secondary lock, and a new
 * worker starts only when no entry remains for that name.
 */
package app.download;

import android.os.SystemClock;

import app.download.core.state.DownloadRegistry;
import app.cache4.HashUtils;
import app.cache4.HexEncoder;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CacheManager
{
	public static final CacheManager INSTANCE = new CacheManager();
	
	public CacheManager()
	{
		super();
	}
	
	/**
	 * Records whose file exists and matches its digest are submitted to the cache queue;
	 * all others are downloaded again. With force set, a running download for the same
	 * record is stopped and its files are deleted first.
	 */
	public static void process(
		final List<FileRecord> records,
		final boolean force)
	{
		if (records == null || records.isEmpty())
		{
			return;
		}
		
		final List<FileRecord> cache = new ArrayList<>();
		
		for (final FileRecord record : records)
		{
			final File file = record.getFile();
			// The && short-circuits, so a missing file is never read; an existing file is read
			// whole into memory to hash it.
			final boolean valid = file.exists()
				&& Intrinsics.areEqual(record.md5, HexEncoder.encode(HashUtils.digest("MD5", FilesKt.readBytes(file))));
			
			if (valid)
			{
				cache.add(record);
				DownloadRegistry.invalidate(record.name);
				// Code 3 reports an already valid file; the start listener below reports 2, both
				// with the time elapsed since record.startTime.
				Notifier.reportFn(record.name, record.md5, SystemClock.elapsedRealtime() - record.startTime, 3);
			}
			else
			{
				final TimestampedFile entry = new TimestampedFile(record);
				
				if (force)
				{
					final TaskManager manager = TaskManager.InstanceHolder.getInstance();
					synchronized (TaskManager.secondaryLock)
					{
						final String key = entry.record.name;
						final DownloadWorker running = manager.workers.get(key);
						if (running != null)
						{
							// set the running task's state to 16 before its files are removed
							if (running.state.get() != 16)
							{
								running.setState(16);
							}
							final TimestampedFile runningEntry = running.timestampedFile;
							final File target = runningEntry.record.getFile();
							if (target.exists())
							{
								target.delete();
							}
							if (runningEntry.file.exists())
							{
								runningEntry.file.delete();
							}
							// Removing the entry lets the check below start a fresh worker for
							// this name.
							manager.workers.remove(key);
						}
					}
				}
				
				final TaskManager manager = TaskManager.InstanceHolder.getInstance();
				final StateListener listener = new StateListener()
				{
					@Override
					public void onStart()
					{
						CacheQueue.update(record);
						DownloadRegistry.invalidate(record.name);
						Notifier.reportFn(record.name, record.md5, SystemClock.elapsedRealtime() - record.startTime, 2);
					}
					
					@Override
					public void onStop()
					{
						CacheQueue.update(record);
					}
				};
				final String key = entry.record.name;
				// Without force, a download already running for this name is left alone and no
				// second worker is started.
				if (manager.workers.get(key) == null)
				{
					final DownloadWorker task = new DownloadWorker(entry, listener);
					manager.executor.execute(task);
					manager.workers.put(key, task);
				}
			}
		}
		
		CacheQueue.submit(cache);
	}
}
