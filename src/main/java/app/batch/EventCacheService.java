/*
 * Collects events on a dedicated handler thread and sends them to a backend in batches of up to
 * 100. When the device is offline or a send fails, the items go to a local event store instead.
 * Callers post work through sendItem, sendPayload and sendDelayed, and the handler's switch routes
 * each message code to its method; debounced delayed messages collapse a burst of calls into one
 * run. batchItems merges the in-memory items with stored events and splits them, then flushBatches
 * sends them on SyncRequest's executor, guarded by the flushing flag. Items from failed batches
 * are written back to the store so a later batch picks them up, while a separate timer chain
 * records session length.
 */
package app.batch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import j.g.z.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.alex.analytics.Alex;

import app.metrics.Reporter;
import app.sync.FrameReader;
import app.metrics.SyncRequest;
import app.sync.SyncWorker;
import app.cache.settings.ActivityTracker;
import app.cache.settings.AnalyticsHolder;
import app.cache.settings.CounterStore;
import sdk.analytics.cache.settings.Setting;
import sdk.analytics.cache.settings.SettingFlags;
import app.event.storage.BundleUtil;
import app.event.storage.EventStore;
import app.event.storage.FlagStore;
import app.event.storage.TimeChecks;
import app.event.storage.TokenFactory;
import app.task.TaskManager;
import app.net.metrics.AsyncExecutor;
import app.net.metrics.Result2;
import app.core.AppSdk;
import app.core.NetworkState;
import app.tracker.support.util.StringDecoder;

/**
 * Base class that takes events on a background handler thread, caches them
 * and sends them in batches of 100.
 */
public abstract class EventCacheService extends FrameType {

    /**
     * Message what codes that the switch in createHandler routes; each must stay distinct, since
     * removeMessages cancels pending messages by code.
     */
    private static final int MSG_STORE_ITEM     = 0x01;
    private static final int MSG_DISPATCH       = 0x02;
    private static final int MSG_BATCH_SEND     = 0x03;
    private static final int MSG_REMOVE_RETAINED = 0x0A;
    private static final int MSG_FLUSH_DELAYED  = 0x0B;
    private static final int MSG_HANDLE_BUNDLE  = 0x0C;
    private static final int MSG_ON_TIMEOUT     = 0x05;
    private static final int MSG_SESSION_REPORT_INIT = 0x0F;

    /**
     * Events waiting to be sent, capped at 1000 by storeItem; batchItems copies them out and
     * clears them before the send starts.
     */
    public final List<L> items = Collections.synchronizedList(new ArrayList<L>());
    /**
     * Batches built by batchItems and handed to flushBatches, whose callback clears the list
     * whether the send succeeds or fails.
     */
    public final List<List<L>> batches = Collections.synchronizedList(new ArrayList<List<L>>());
    /**
     * Items from failed or untried batches; removeRetained writes them to the event store, and
     * batchItems reads them back from there.
     */
    public final List<L> retained = Collections.synchronizedList(new ArrayList<L>());

    /**
     * True while a flush is running on the executor; storeItem, handleFlushMessage and
     * flushBatches skip their work while it is set, and only the flushBatches callback clears it.
     */
    public AtomicBoolean flushing = new AtomicBoolean(false);

    /**
     * Static, so it is shared by every instance; scheduleReport sets it and reportSessionLength
     * measures from it.
     */
    public static long startTime;

    /**
     * Bundle keys shared by the senders and readers of store-item and delayed-flush messages, so
     * both sides must use these same fields.
     */
    public final String eventKey        = StringDecoder.decode("");
    public final String behaviorKey     = StringDecoder.decode("");
    public final String payloadKey      = StringDecoder.decode("");

    /**
     * Created in the constructor, so every send and schedule method depends on construction having
     * finished.
     */
    public Handler handler;

    public EventCacheService() {

        // The thread must be started before getLooper, which waits for the looper to be prepared;
        // createHandler needs that looper before any message can be posted.
        ShadowHandlerThread handlerThread = new ShadowHandlerThread(getThreadName(), StringDecoder.decode(""));
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));
        handlerThread.start();

        Looper looper = handlerThread.getLooper();
        createHandler(looper);

        // CounterStore receives the same looper, so its work and this class's messages share one
        // background thread.
        CounterStore.init(AppSdk.getContext(), looper);
    }

    public final void handleBundle(Bundle extras) {
        // The string is read under its own key, separate from the three key fields, and is
        // recorded as given, even when it is null.
        String triggerExpression = extras.getString(StringDecoder.decode(""));
        CounterStore.record(triggerExpression);
    }

    /* Starts a batch send when online, otherwise schedules handing the
     * cached items to the event store.
     *                                                              */
    public final void handleFlushMessage(Message message) {

        // A running flush already holds the current items, so a second trigger is dropped instead
        // of being queued.
        if (flushing.get()) {
            return;
        }

        final boolean connected = NetworkState.ClientIdentity.isConnected(AppSdk.getContext());

        if (connected) {
            Bundle bundle = message.getData();
            String buffer = bundle.getString(payloadKey);
            // While online, only the 500 ms batch timer is restarted; offline, the items are
            // written to the store one second later instead.
            scheduleBatch(buffer);
        }
        else {
            scheduleRemoval();
        }
    }

    /* Schedule a batch event to debounce by 500 millisec
     *                                                   */
    public final void scheduleBatch(String payload) {
        // Clearing any pending send first is what makes this a debounce: calls at 0, 300 and 600
        // ms give one send at 1100 ms.
        handler.removeMessages(MSG_BATCH_SEND);
        Message message = handler.obtainMessage();
        message.what = MSG_BATCH_SEND;
        handler.sendMessageDelayed(message, 500L);
    }

    // Schedules the activity dispatch in five minutes.
    public void scheduleTimeout() {
        // Restarting the timer means the session reset fires only after five minutes with no call
        // to this method or to cancelTimeout.
        handler.removeMessages(MSG_ON_TIMEOUT);
        Message message = handler.obtainMessage();
        message.what = MSG_ON_TIMEOUT;
        handler.sendMessageDelayed(message, 300000L);
    }

    public void cancelTimeout() {
        handler.removeMessages(MSG_ON_TIMEOUT);
    }

    /* Groups the cached and stored items into batches of 100 and sends them.
     *                                                                      */
    public final void batchItems(Bundle extras) {

        // Message.getData creates an empty Bundle when none is set, so the handler's own calls get
        // past this check.
        if (extras == null) {
            return;
        }

        final int max = 100;
        final List<L> localList = new ArrayList<>();
        localList.addAll(items);

        // Events written earlier by removeSentItems or removeRetained are merged after the
        // in-memory ones, so older cached items come last in the batches.
        List<L> persistedItems = EventStore.readEvents(getSessionKey());
        localList.addAll(persistedItems);

        int size = localList.size();

        // The number of batches is size over 100, rounded up; 250 items give ceil(2.5) = 3, and 0
        // items give 0 batches, so nothing is added.
        int parts = Double.valueOf(Math.ceil(size * 1.0/max)).intValue();
        int count = 0;

        for (int i = 0; i < parts; i++) {
            List<L> partialList;
            count++;

            // Only the last batch can be short; with 250 items, batches 0 and 1 take indices 0 to
            // 99 and 100 to 199, and the last takes 200 to 249.
            if (count == parts) {
                // This is our last batch
                partialList = new ArrayList<>();
                for (int j = max * i; j < size; j++) {
                    partialList.add(localList.get(j));
                }
            }
            else {
                partialList = new ArrayList<>();

                for (int k = max * i; k < max * count; k++) {
                    partialList.add(localList.get(k));
                }
            }

            batches.add(partialList);
        }

        localList.clear();
        // The items are cleared before the send finishes; if the send fails, they survive only
        // through retained in flushBatches.
        items.clear();

        List<List<L>> buffer = batches;

        // This reads the batches field, so batches left over from an earlier run are also sent.
        if (buffer == null || buffer.size() <= 0) return;

        Reporter rm = Reporter.getInstance();
        Setting setting = rm.getSetting();
        int retryLimit = getRetryLimit();

        flushBatches(buffer, setting, retryLimit);
    }

    // Handles the service messages on the background thread's looper.
    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                switch(message.what) {
                    case MSG_STORE_ITEM:
                        storeItem(message);
                        break;

                    case MSG_DISPATCH:
                        removeSentItems();
                        break;

                    case MSG_BATCH_SEND:
                        // With the reporter disabled, pending batch messages are dropped and the
                        // items stay cached until a later trigger.
                        if (!Reporter.getInstance().isEnabled()) {
                            return;
                        }
                        final Bundle extras = message.getData();
                        batchItems(extras);
                        break;

                    case MSG_REMOVE_RETAINED:
                        removeRetained();
                        break;

                    case MSG_FLUSH_DELAYED:
                        handleFlushMessage(message);
                        break;

                    case MSG_HANDLE_BUNDLE:
                        handleBundle(message.getData());
                        break;

                    case MSG_ON_TIMEOUT:
                        dispatchSession();
                        break;

                    case MSG_SESSION_REPORT_INIT:
                        reportSessionLength();
                        break;
                }
            }
        };
    }

    public final void storeItem(final Message message) {

        // The value is cast without a type check, so only sendItem's bundle layout should reach
        // this message code.
        L event = (L) message.getData().getSerializable(eventKey);

        int behavior = message.getData().getInt(behaviorKey);

        if (event != null) {
            // The oldest item is dropped once 1000 are held: at 1000 items, index 0 is removed and
            // the new one added, so the count stays at 1000.
            if (items.size() >= 1000) {
                items.remove(0);
            }
            items.add(event);
        }

        // When this flag is set, or there is no reporter instance, the item is only cached and no
        // send or store write is scheduled.
        boolean rejectFallback = SettingFlags.isSet(StringDecoder.decode(""));

        if (!rejectFallback && Reporter.getInstance() != null) {

            // Only the AUTO flush behavior tries an online batch send; any other behavior value
            // writes to the store after one second.
            if (behavior == Alex.FlushBehavior.AUTO.ordinal()) {

                if (flushing.get()) {
                    return;
                }

                final boolean connected = NetworkState.ClientIdentity.isConnected(AppSdk.getContext());

                if (connected) {
                    String buffer = StringDecoder.decode("");
                    scheduleBatch(buffer);
                }
                else {
                    scheduleRemoval();
                }
            }
            else {
                if (flushing.get()) {
                    return;
                }

                scheduleRemoval();
            }
        }
    }

    public final void sendItem(L event, int behavior) {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_STORE_ITEM;
        Bundle bundle = new Bundle();
        // putSerializable requires L to be Serializable, and storeItem reads the event back under
        // the same key.
        bundle.putSerializable(eventKey, event);
        bundle.putInt(behaviorKey, behavior);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public final void sendPayload(String data) {
        final Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), data);
        msg.what = MSG_HANDLE_BUNDLE;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public void sendDelayed(String payload, long timeout) {
        final Message msg = handler.obtainMessage();
        msg.what = MSG_FLUSH_DELAYED;
        // A newer call replaces any pending flush, so only the latest payload and delay take
        // effect.
        handler.removeMessages(MSG_FLUSH_DELAYED);

        Bundle bundle = new Bundle();
        bundle.putString(payloadKey, payload);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, timeout);
    }

    /* Sends the batch at the cursor and, on success, the ones before it.
     * Stops at the first failed batch and reports its result code.
     *                                                               */
    public final void sendBatch(final List<List<L>> buffer, final int cursor, Setting setting, final int retryLimit, final Callback2 callback) {

        // The cursor starts at the last index, and each successful send recurses to the one below
        // it, so the recursion depth equals the number of batches.
        List<L> batch = buffer.get(cursor);

        if (batch == null || batch.size() <= 0) {
            return;
        }

        final SyncRequest backendRequest = new SyncRequest(batch, null, TokenFactory.createToken(AppSdk.getContext()), 0);

        Context context = AppSdk.getContext();
        SyncWorker worker = new SyncWorker(context, setting, backendRequest, retryLimit);
        FrameReader metricsCollector = new FrameReader(context, backendRequest);
        String name = StringDecoder.decode("");
        AsyncExecutor<SyncWorker> task = new AsyncExecutor<>(
                context,
                worker,
                metricsCollector,
                false,
                null,
                name
        );

        // execute returns the result directly, so this whole chain blocks the executor thread that
        // flushBatches uses.
        Result2<SyncWorker> result = task.execute();

        // Status 0 means success; it is also the code that the flushBatches callback tests.
        boolean isSuccessful = result.status == 0;
        int status = worker.getStatus();
        BundleUtil.log(result.status, String.valueOf(status));

        if (!isSuccessful) {
            Bundle b = new Bundle();
            b.putInt(StringDecoder.decode(""), result.status);
            AnalyticsHolder.logEventWithData(5, b);
        } else if (cursor > 0) {
            sendBatch(buffer, cursor - 1, setting, retryLimit, callback);
            return;
        }

        // The index reported is the cursor of the failed batch, or 0 after full success; with
        // batches 0 to 2, if batch 1 fails, the callback gets index 1.
        callback.onResult(result.status, cursor);
    }

    public void flushBatches(final List<List<L>> batchList,
                  final Setting setting,
                  final int limit) {

        if (flushing.get()) {
            AnalyticsHolder.logEvent(32);
            return;
        }

        // The flag is set before the work is queued, so a trigger that arrives while the send
        // waits on the executor is also refused.
        flushing.set(true);

        SyncRequest.executor.execute(new Runnable() {
            @Override
            public void run() {
                sendBatch(batchList, batchList.size() - 1, setting, limit, new Callback2() {
                    @Override
                    public void onResult(int code, int index) {
                        if (code == 0) {
                            batchList.clear();
                            flushing.set(false);
                        } else {
                            // Keep the unsent batches for a later retry
                            for (int i = 0; i <= index; i++) {
                                // Indices 0 to index are the failed batch and the lower ones it
                                // never reached, since sending runs from the top down; index 1
                                // keeps batches 0 and 1.
                                retained.addAll(batchList.get(i));
                            }
                            batchList.clear();
                            flushing.set(false);
                            // After 200 ms, the retained items go to the event store on the
                            // handler thread, where the next batchItems reads them back.
                            scheduleRetainedRemoval();
                        }
                    }
                });
            }
        });
    }

    public interface Callback2 {
        void onResult(int code, int index);
    }

    public boolean post(Runnable action) {
        // Runs the action on the background handler thread, in order with the queued service
        // messages.
        return handler.post(action);
    }

    public final void scheduleRemoval() {
        Message message = handler.obtainMessage();
        message.what = MSG_DISPATCH;
        handler.removeMessages(MSG_DISPATCH);
        // This one-second debounce collapses repeated offline or non-AUTO triggers into one write
        // of the cached items.
        handler.sendMessageDelayed(message, 1000L);
    }

    public final void dispatchSession() {
        ActivityTracker.resetSession();
    }

    // Schedules the next session report; the delay grows with the total time recorded so far.
    public void scheduleReport() {

        startTime = System.currentTimeMillis();

        long totalTime = FlagStore.getTime();
        Message timeout;

        // The delay depends on how the stored total compares with the TimeChecks thresholds: 15 s,
        // 60 s or five minutes.
        if (TimeChecks.isRecent1Min(totalTime)) {
            timeout = handler.obtainMessage(MSG_SESSION_REPORT_INIT);
            handler.sendMessageDelayed(timeout, 15000L);
        }
        else if (TimeChecks.isRecent5Min(totalTime)) {
            timeout = handler.obtainMessage(MSG_SESSION_REPORT_INIT);
            handler.sendMessageDelayed(timeout, 60000L);
        }
        else {
            timeout = handler.obtainMessage(MSG_SESSION_REPORT_INIT);
            handler.sendMessageDelayed(timeout, 300000L);
        }
    }

    public final void scheduleRetainedRemoval() {
        final Message message = handler.obtainMessage();
        message.what = MSG_REMOVE_RETAINED;
        handler.removeMessages(MSG_REMOVE_RETAINED);
        handler.sendMessageDelayed(message, 200L);
    }

    public final void reportSessionLength() {
        // Because scheduleReport resets startTime each time, this measures the time since the
        // previous report was scheduled.
        long length = System.currentTimeMillis() - startTime;

        // Only spans between 0 and ten minutes are counted; with a report 60 s after scheduling,
        // 60000 ms is added to the stored total, while a span of 0 or less (clock moved back) or
        // ten minutes or more is skipped.
        if (length > 0 && length < 600000L) {
            long time = FlagStore.getTime() + length;
            FlagStore.setTime(time);

            Bundle meta = new Bundle();
            meta.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            meta.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            meta.putInt(StringDecoder.decode(""), TaskManager.getTaskId());
            meta.putLong(StringDecoder.decode(""), length);
            meta.putLong(StringDecoder.decode(""), time);
            AnalyticsHolder.getTracker().logEvent(67301493, meta);
        }

        // The chain continues even when a span was skipped, so reports keep being scheduled.
        scheduleReport();
    }

    /* Hands the cached items to the event store and clears them
     * if that succeeds.                                           */
    public final void removeSentItems() {
        // If the write fails, the items stay cached and are tried again by the next scheduled
        // removal or included in the next batch.
        if (EventStore.writeEvents(items, getSessionKey())) {
            items.clear();
        }
    }

    /* Hands the retained items to the event store and clears them
     * if that succeeds.                                           */
    public final void removeRetained() {
        // On a failed write, the retained items are kept until the next scheduled removal.
        if (EventStore.writeEvents(retained, getSessionKey())) {
            retained.clear();
        }
    }

    // Resets the counters when the last recorded time is over ten minutes old or in the future.
    public final void checkSessionAge() {
        long gap = System.currentTimeMillis() - FlagStore.getLastTime();
        // For example, a gap of 700000 ms resets the counters, and so does a gap of -5000 ms after
        // the clock moves back.
        if (gap > 600_000 || gap < 0) {
            CounterStore.reset();
        }
    }
}
