/*
 * Keeps a single scheduler that mirrors the rows of a download table as DownloadTask objects and
 * drives them. The constructor starts a background handler thread, a thread pool, a notifier and a
 * media scanner, and registers a content observer on the table URI. Table changes, start and
 * finishJob each post one refresh message, which replaces any refresh still waiting. On the
 * handler thread, refresh holds the tasks lock while it reads every row, creates or updates tasks,
 * deletes or starts or scans them, drops tasks whose rows are gone, updates the notifications and
 * schedules the next wake-up. release undoes the registration and clears the singleton.
 */
package app.config2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import androidx.annotation.VisibleForTesting;
import androidx.collection.LongSparseArray;

import app.download2.DownloadComponents;
import app.tracker.support.util.StringDecoder;


import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class DownloadTaskScheduler {
    /**
     * Created by getInstance under the class lock and cleared by release, so a later service gets
     * a fresh scheduler.
     */
    public static DownloadTaskScheduler instance;

    public ExecutorService executor;
    /**
     * Keyed by row id; refresh runs while holding this map's lock.
     */
    public final LongSparseArray<DownloadTask> tasks = new LongSparseArray<>();
    /**
     * Rebuilt on each refresh and handed to the notifier.
     */
    public LongSparseArray<DownloadTask> activeTasks= new LongSparseArray<>();
    /**
     * A task id is added here once the task completes; after that the task no longer goes into
     * activeTasks.
     */
    public List<Long> notifiedIds = new ArrayList<>();

    public Service service;
    public Context context;
    @VisibleForTesting
    public Dimensions networkStatus;
    public CacheUtil cache;

    public HandlerThread handlerThread;
    public Handler handler;
    private static final int MSG_SCHEDULE_REFRESH = 1;

    public CreateTableE mediaScanner;
    public DownloadNotifier notifier;
    public ContentChangeObserver observer;

    /**
     * The first service creates the instance; later calls return it even when they pass another
     * service, which setService can swap in.
     */
    public static DownloadTaskScheduler getInstance(Service service) {
        synchronized (DownloadTaskScheduler.class) {
            if(instance == null) {
                instance = new DownloadTaskScheduler(service);
            }
            return instance;
        }
    }

    public DownloadTaskScheduler(Service service) {
        this.service = service;
        context = service.getApplicationContext();

        executor = createExecutor();
        if(networkStatus == null) {
            networkStatus = new Dimensions(context);
        }

        cache = MediaStoreManager.getInstance(context).getListener();

        handlerThread = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));
        // The thread is started before getLooper is called, because the Handler needs its looper.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), callback);

        mediaScanner = new CreateTableE(context);

        notifier = new DownloadNotifier(service, networkStatus, MediaStoreManager.getInstance(context).getServiceInfo());

        observer = new ContentChangeObserver();
        // Registered with notifyForDescendants set to true, so changes to child URIs of the table
        // also trigger a refresh.
        context.getContentResolver().registerContentObserver(CountingLabelWrapper.contentUri(context), true, observer);
    }

    public final ExecutorService createExecutor() {
        // Core and maximum size are equal and the queue is unbounded, so the pool never grows past
        // 50 threads; allowing core threads to time out lets an idle pool shrink to zero after 10
        // seconds.
        int corePoolSize = 50;
        int maxPoolSize = 50;
        long keepAliveTime = 10;

        ExecutorService executor = new ShadowThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue(), StringDecoder.decode(""), true);

        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        return executor;
    }

    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is the one-element array built in scheduleRefresh.
            boolean isActive = (Boolean) ((Object[])msg.obj)[0];
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            synchronized (tasks) {
                refresh(isActive);
            }
            return true;
        }
    };

    public final boolean refresh(boolean isActive) {
        final long now = networkStatus.now();
        boolean isActionMade = false;
        long nextActionMillis = Long.MAX_VALUE;

        // Each known id starts out as stale, and each row that is read takes its id out; the ids
        // that remain belong to tasks whose rows are gone.
        final Set<Long> staleIds = new HashSet<>();
        for (int i = 0; i < tasks.size(); i++) {
            staleIds.add(tasks.keyAt(i));
        }

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CountingLabelWrapper.contentUri(context), null, null, null, null);

        // Without a cursor nothing is updated, removed, notified or scheduled.
        if(cursor == null) {
            return false;
        }
        try {
            DownloadTask.Reader reader = new DownloadTask.Reader(resolver, cursor);
            final int idColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idColumn);
                staleIds.remove(id);

                DownloadTask task = tasks.get(id);
                // A known task is updated from the current row through the reader; an unknown id
                // makes a new task, which createTask registers.
                if (task != null) {
                    reader.add(task);
                } else {
                    task = createTask(reader, now);
                }

                // A deleted task has its row removed and is not started or scanned.
                if(task.deleted) {
                    resolver.delete(task.getDownloadUri(), null, null);
                    onStatusChanged(task, 1);
                } else {
                    isActionMade |= task.startIfReady(executor, isActive);
                    isActionMade |= task.scanIfReady(mediaScanner);
                }

                final long nextInMillis = task.nextActionMillis(now);
                // Zero and MAX_VALUE are ignored, so tasks with delays 5000, 0 and 2000 give a
                // wake-up in 2000 ms.
                if(nextInMillis != Long.MAX_VALUE && nextInMillis != 0) {
                    nextActionMillis = Math.min(nextInMillis, nextActionMillis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The rows after the failure were not read: none of the tasks can be told gone from the database.
            staleIds.clear();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        // Tasks no longer present in the database
        for (Long id : staleIds) {
            removeTask(id);
        }

        activeTasks.clear();
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                DownloadTask task = tasks.valueAt(i);
                // A task that has just completed is still put in activeTasks this time and added
                // to notifiedIds, so it appears in one more notifier update and is skipped after
                // that.
                if (!notifiedIds.contains(task.id)) {
                    if(isCompleted(task)) {
                        notifiedIds.add(task.id);
                    }
                    activeTasks.put(task.id, tasks.get(task.id));
                }
            }
        }

        notifier.update(activeTasks);

        // Schedule the next wake-up: an alarm before API 21, a job otherwise
        if(nextActionMillis > 0 && nextActionMillis < Long.MAX_VALUE) {
            // nextActionMillis is a delay: the alarm adds it to now for an absolute time, and the
            // job uses it as the minimum latency.
            if(Build.VERSION.SDK_INT < 21) {
                Intent intent = new Intent(AppConfig.getAction(context.getPackageName()));
                intent.setClassName(context.getPackageName(), DownloadComponents.alarmReceiver().getName());
                intent.setPackage(context.getPackageName());
                AlarmManager alarmManager = (AlarmManager) service.getSystemService(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT >= 19) {
                    // API 19 and 20 use an exact alarm, earlier versions use set.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, now + nextActionMillis, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT));
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, now + nextActionMillis, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT));
                }
            } else {
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringDecoder.decode(""));
                // The job id is fixed, so each new schedule replaces a pending job with the same
                // id.
                JobInfo jobInfo = new JobInfo.Builder(2097408, new ComponentName(context.getPackageName(), DownloadComponents.jobService().getName()))
                        .setMinimumLatency(nextActionMillis)
                        .build();
                if(jobScheduler != null) {
                    jobScheduler.schedule(jobInfo);
                }
            }
        }

        return isActionMade;
    }

    public final DownloadTask createTask(DownloadTask.Reader reader, long now) throws JSONException {
        // The task goes into the map before it is logged; a JSONException from the reader reaches
        // the catch in refresh.
        DownloadTask task = reader.newTask(context, networkStatus, cache);
        tasks.put(task.id, task);
        task.log(StringDecoder.decode(""));
        return task;
    }

    public void scan() {
        if(mediaScanner != null) {
            mediaScanner.scan();
        }
    }

    public final void removeTask(long id) {
        DownloadTask task = tasks.get(id);
        // A task removed while its status is 192 is set to 490 and its cache entry is dropped
        // before the report is sent.
        if(task.status == 192) {
            task.status = 490;
            if(cache != null) {
                cache.remove(id);
            }
        }
        task.log(StringDecoder.decode(""));
        notifier.cancelForeground(id);
        networkStatus.cancel(id);
        tasks.remove(task.id);

        if(!task.skipReport) {
            // The duration uses wall-clock time since task.startTime.
            final long duration = System.currentTimeMillis() - task.startTime;
            EventReporter.report(context, id, task.status, task.url, task.fileName, task.mimeType, task.totalBytes, duration, task.currentBytes, task.referer, task.errorMsg);
        }
    }

    /** The service started: look at the downloads now. */
    public void start(boolean isActive) {
        scheduleRefresh(isActive);
    }

    /** A scheduled job ran: look at the downloads now. */
    public void finishJob(boolean isActive) {
        scheduleRefresh(isActive);
    }

    /** The service is gone: stop watching the table and let the next service make a new scheduler. */
    public void release() {
        // Holds the class lock so that getInstance cannot hand out this scheduler while it is
        // being torn down.
        synchronized (DownloadTaskScheduler.class) {
            context.getContentResolver().unregisterContentObserver(observer);
            handlerThread.quitSafely();
            // shutdown accepts no new work but lets the tasks already submitted finish.
            executor.shutdown();
            mediaScanner.disconnect();
            // The singleton is cleared only if it is still this scheduler.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setService(Service service) {
        this.service = service;
        if(notifier != null) {
            notifier.setService(service);
        }
    }

    @VisibleForTesting
    public final synchronized void onStatusChanged(DownloadTask task, int status) {
    }

    public void scheduleRefresh(boolean isActive) {
        // Dropping the waiting message means that a burst of changes gives one refresh with the
        // latest isActive; a refresh that is already running is not stopped.
        handler.removeMessages(MSG_SCHEDULE_REFRESH);
        handler.obtainMessage(MSG_SCHEDULE_REFRESH, new Object[]{isActive}).sendToTarget();
    }

    public class ContentChangeObserver extends ContentObserver {
        public ContentChangeObserver() {
            // new Handler() binds to the looper of the thread that builds the scheduler; Android
            // throws if that thread has no looper.
            super(new Handler());
        }
        @Override
        public void onChange(boolean selfChange) {
            // Table changes always refresh with isActive false.
            scheduleRefresh(false);
        }
    }

    public final boolean isCompleted(DownloadTask task) {
        // Completed means status 200 together with visibility 1.
        return task.status == 200 && task.visibility == 1;
    }
}
