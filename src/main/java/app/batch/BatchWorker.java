/*
 * Collects items on a private handler thread, groups them into batches of 100 and uploads them on
 * a shared executor, keeping what cannot be sent. Items arrive as MSG_ENQUEUE messages into
 * pending, and a debounced MSG_FLUSH merges pending with stored events, slices them and passes the
 * batches to sendAll. sendAll sets running, sends from the last batch backwards and, on failure,
 * moves the unsent batches into sentItems, which a delayed MSG_CLEAR writes to EventStore. When
 * offline, MSG_RETRY writes pending to EventStore instead. The lists are synchronized because the
 * handler thread and the executor thread both use them.
 */
package app.batch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import j.g.z.A;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.metrics.Reporter;
import app.metrics.SyncRequest;
import app.sync.ReportPayload;
import app.sync.ResponseParser;
import app.tracker.support.util.StringDecoder;
import app.cache.settings.AnalyticsHolder;
import sdk.analytics.cache.settings.Setting;
import sdk.analytics.cache.settings.SettingFlags;
import app.core.AppSdk;
import app.core.NetworkState;
import app.event.storage.BundleUtil;
import app.event.storage.EventStore;
import app.net.metrics.AsyncExecutor;
import app.net.metrics.Result2;

public abstract class BatchWorker extends ServiceRequest {
    /**
     * Items received but not yet batched; capped in enqueueItem and emptied by collectBatches or
     * removeSentItems.
     */
    public final List<A> pending = Collections.synchronizedList(new ArrayList<A>());
    /**
     * Passed to sendAll by reference; the send callback clears it when the round ends.
     */
    public final List<List<A>> batches = Collections.synchronizedList(new ArrayList<List<A>>());
    /**
     * Holds the items of batches that failed or were never reached, until clearSentRecords writes
     * them out.
     */
    public final List<A> sentItems = Collections.synchronizedList(new ArrayList<A>());
    public Handler handler;
    /**
     * True while a send round is in flight; enqueueItem, handleSend and sendAll all back off while
     * it is set.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    private static final int MSG_ENQUEUE = 1;
    private static final int MSG_RETRY = 2;
    private static final int MSG_FLUSH = 3;
    private static final int MSG_SEND = 11;
    private static final int MSG_CLEAR = 10;
    private static final int BATCH_SIZE = 100;
    private static final int MAX_BUFFER = 800;
    /**
     * Bundle keys for the item and the URL carried inside messages.
     */
    public final String itemKey = StringDecoder.decode("");
    public final String dataKey = StringDecoder.decode("");

    public BatchWorker() {
        // getKey() is called here, before any subclass constructor body runs, so overrides must
        // not rely on subclass fields.
        ShadowHandlerThread thread = new ShadowHandlerThread(getKey(), StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        // The handler must exist before any schedule method runs, since they all post through it.
        createHandler(thread.getLooper());
    }

    public abstract String getTag();

    public final void handleSend(Message msg) {
        if(this.running.get()) return;
        // Offline: instead of sending, wait 1 s and then persist pending.
        if(!NetworkState.ClientIdentity.isConnected(AppSdk.getContext())) {
            scheduleRetry();
            return;
        }
        // Reads the URL that scheduleDelayed stored under dataKey.
        String url = msg.getData().getString(dataKey);
        if(url != null) {
            scheduleFlush(url);
        }
    }

    public final void collectBatches() {
        List<A> allItems = new ArrayList<A>();
        allItems.addAll(pending);
        allItems.addAll(EventStore.readEventsA(getUrl()));
        // Ceiling division: 250 items give ceil(2.5) = 3 batches, and 0 items give 0, so nothing
        // is sent.
        int batchNum = Double.valueOf(Math.ceil(allItems.size() * 1.0 / BATCH_SIZE)).intValue();
        for(int i = 0; i < batchNum; i++) {
            List<A> subList;
            int end = i + 1;
            // The last batch takes the remainder, so with 250 items it covers indexes 200 to 249,
            // while earlier batches take exactly 100 each.
            if(end == batchNum) {
                subList = new ArrayList<A>();
                int size = allItems.size();
                for(int j = i * BATCH_SIZE; j < size; j++) {
                    subList.add(allItems.get(j));
                }
            } else {
                subList = new ArrayList<A>();
                for(int j = i * BATCH_SIZE; j < end * BATCH_SIZE; j++) {
                    subList.add(allItems.get(j));
                }
            }
            batches.add(subList);
        }
        allItems.clear();
        // pending is emptied before the send finishes; failed items come back through sentItems.
        pending.clear();
        if(batches != null && batches.size() > 0) {
            sendAll(batches, Reporter.getInstance().getSetting(), getType());
        }
    }

    public final void scheduleClearSent() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_CLEAR;
        // Removing the queued MSG_CLEAR keeps a single write pending, and each call pushes it back
        // to 200 ms later.
        handler.removeMessages(MSG_CLEAR);
        handler.sendMessageDelayed(msg, 200);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ENQUEUE:
                        enqueueItem(msg);
                        return;
                    case MSG_RETRY:
                        removeSentItems();
                        return;
                    case MSG_FLUSH:
                        collectBatches();
                        return;
                    case MSG_SEND:
                        handleSend(msg);
                        return;
                    case MSG_CLEAR:
                        clearSentRecords();
                        return;
                    default:
                        return;
                }
            }
        };
    }

    public final void enqueueItem(Message msg) {
        A item = (A) msg.getData().getSerializable(itemKey);
        if(item != null) {
            // Drops the oldest item once more than 800 are held, so the buffer settles at 801
            // entries.
            if(this.pending.size() > MAX_BUFFER) {
                this.pending.remove(0);
            }
            this.pending.add(item);
        }
        // Unless the decoded setting flag is set, each enqueue tries to start a flush while no
        // round is running.
        if(!SettingFlags.isSet(StringDecoder.decode(""))) {
            if(Reporter.getInstance() != null && !this.running.get()) {
                if(!NetworkState.ClientIdentity.isConnected(AppSdk.getContext())) {
                    scheduleRetry();
                    return;
                }
                String val = StringDecoder.decode("");
                scheduleFlush(val);
            }
        }
    }

    public final void scheduleFlush(String url) {
        // Debounce: a burst of enqueues within 500 ms leads to a single collectBatches call.
        this.handler.removeMessages(MSG_FLUSH);
        Message msg = this.handler.obtainMessage();
        msg.what = MSG_FLUSH;
        this.handler.sendMessageDelayed(msg, 500);
    }

    public void scheduleDelayed(String url, long delay) {
        Message msg = this.handler.obtainMessage();
        msg.what = MSG_SEND;
        // Replaces any queued send, so only the latest URL and delay take effect.
        this.handler.removeMessages(MSG_SEND);
        Bundle bundle = new Bundle();
        bundle.putString(this.dataKey, url);
        msg.setData(bundle);
        this.handler.sendMessageDelayed(msg, delay);
    }

    public final void scheduleRetry() {
        Message msg = this.handler.obtainMessage();
        msg.what = MSG_RETRY;
        // At most one retry is queued, firing 1 s after the latest call.
        this.handler.removeMessages(MSG_RETRY);
        this.handler.sendMessageDelayed(msg, 1000);
    }

    public final void clearSentRecords() {
        // sentItems is cleared only when the write reports success; otherwise the items stay for
        // the next clear.
        if(EventStore.writeEventsA(this.sentItems, getUrl())) {
            this.sentItems.clear();
        }
    }

    public final void removeSentItems() {
        // Runs for MSG_RETRY: persists pending under getUrl() and empties it only if the write
        // succeeds.
        if(EventStore.writeEventsA(this.pending, getUrl())) {
            this.pending.clear();
        }
    }

    // Sends the batches from index idx down to 0 and stops at the first failure.
    public final void sendBatch(List<List<A>> batchList, int idx, Setting config, int type, Callback2 callback) {
        // A status of 0 is success. A success recurses to idx - 1, and only the final step, a
        // failure or batch 0, reports to the callback. With 3 batches where batch 1 fails, batch 2
        // is sent, batch 1 fails and the callback gets (status, 1).
        List<A> batch = batchList.get(idx);
        if(batch != null && batch.size() > 0) {
            ReportPayload req = new ReportPayload(batch, getTag(), "", 1, config);
            AsyncExecutor executor = new AsyncExecutor<>(AppSdk.getContext(), req, new ResponseParser(), false, null, StringDecoder.decode(""));
            Result2 result = executor.execute();
            boolean success = result.status == 0;
            // Each attempt logs its status with the payload id, whether it succeeded or not;
            // failures also log event 4 with the status.
            BundleUtil.log(result.status, req.getPayloadId());
            if(!success) {
                Bundle params = new Bundle();
                params.putInt(StringDecoder.decode(""), result.status);
                AnalyticsHolder.logEventWithData(4, params);
            } else if(idx > 0) {
                sendBatch(batchList, idx - 1, config, type, callback);
                return;
            }
            callback.onResult(result.status, idx);
        }
    }

    public interface Callback2 {
        void onResult(int stateCode, int position);
    }

    public void sendAll(final List<List<A>> batchList, final Setting config, final int type) {
        // A call made during a round only logs event 33, and its batches are left in place.
        if(this.running.get()) {
            AnalyticsHolder.logEvent(33);
            return;
        }
        // Set before the hand-off, so a flush arriving meanwhile cannot start a second round.
        this.running.set(true);
        SyncRequest.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Starts at the last index; sendBatch walks down to 0.
                BatchWorker.this.sendBatch(batchList, batchList.size() - 1, config, type, new Callback2() {
                    @Override
                    public void onResult(int stateCode, int position) {
                        // Status 0 arrives only after batch 0 succeeded, which means every batch
                        // was sent.
                        if(stateCode == 0) {
                            batchList.clear();
                            BatchWorker.this.running.set(false);
                            return;
                        }
                        // Batches that were not sent are kept for storage.
                        for(int i = 0; i <= position; i++) {
                            // A failure at position p leaves batches 0 to p unsent; in the example
                            // with batch 1 failing, batches 0 and 1 go to sentItems.
                            BatchWorker.this.sentItems.addAll(batchList.get(i));
                        }
                        batchList.clear();
                        BatchWorker.this.running.set(false);
                        // Writing to storage happens on the handler thread through MSG_CLEAR, 200
                        // ms later.
                        BatchWorker.this.scheduleClearSent();
                    }
                });
            }
        });
    }
}
