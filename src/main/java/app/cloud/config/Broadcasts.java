/*
 * Packs result and record data into broadcast intents that only this app's package receives, and
 * reads result intents back. The send methods fill extras, restrict the intent to the package and
 * ignore any delivery failure. registerResultReceiver sets up CacheManager and registers a
 * receiver that removes itself on its first delivery, then passes the parsed ResultTriple to a
 * Callback on a task submitted through Task. getRecords turns queued CacheQueue items into
 * RecordView objects.
 */
package app.cloud.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;

import app.download.CacheQueue;
import download.CountingLabelWrapper;

import app.tracker.support.util.StringDecoder;

import sync.Task;

import app.metrics.ResultTriple;

@Deprecated
public class Broadcasts {

    public static final String ACTION = StringDecoder.decode("");
    public static final String EXTRA_FLAG = StringDecoder.decode("");
    public static final String EXTRA_COUNT = StringDecoder.decode("");
    public static final String EXTRA_SEQUENCE = StringDecoder.decode("");
    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public static final String EXTRA_TIMEOUT = StringDecoder.decode("");

    /**
     * Returns one RecordView per item, in queue order; when CacheQueue gives null the caller gets
     * an empty list, never null.
     */
    @WorkerThread
    public static List<RecordView> getRecords(Context context) {
        List<RecordView> result = new ArrayList<>();
        List<CountingLabelWrapper> list = CacheQueue.getItems();
        if (list != null) {
            for (CountingLabelWrapper object : list) {
                result.add(new RecordView(object));
            }
        }
        return result;
    }

    public interface Callback {
        void onResult(ResultTriple result);
    }

    /**
     * Missing extras fall back to defaults, so an intent with none of them yields first = -1,
     * second = -1 and third = false.
     */
    public static ResultTriple parseResult(Intent intent) {
        int first = intent.getIntExtra(StringDecoder.decode(""), -1);
        int second = intent.getIntExtra(StringDecoder.decode(""), -1);
        boolean third = intent.getBooleanExtra(StringDecoder.decode(""), false);
        // The triple is built from the two ints, and the boolean is set on it afterwards.
        ResultTriple result = new ResultTriple<>(first, second);
        result.third = third;
        return result;
    }

    public static void setCacheKey(Context context, String key) {
        CacheManager.setCacheKey(context, key);
    }

    /**
     * Each call registers another receiver, so two calls before any broadcast arrives deliver one
     * result to both callbacks.
     */
    public static void registerResultReceiver(Context context, final Callback callback) {
        CacheManager.init(context);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                // Unregistering inside onReceive makes the receiver one-shot, so later broadcasts
                // never reach this callback.
                context.unregisterReceiver(this);
                // The callback runs in a task submitted through Task.submit, not inside onReceive,
                // using the captured final intent.
                Task.submit(new Callable<Void>() {
                    @Override
                    public Void call() {
                        callback.onResult(parseResult(intent));
                        return null;
                    }
                });
            }
        };
        context.registerReceiver(receiver,
                new IntentFilter(StringDecoder.decode("")));
    }

    public static void sendRecordBroadcast(Context context,
                                    ThrottledTask.CallbackHolder callbackHolder,
                                    int count,
                                    boolean success,
                                    int sequence,
                                    long timeout) {
        // callbackHolder and its data must be non-null, since the source extra is read from
        // callbackHolder.data.kind before anything is sent.
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_FLAG, success);
        intent.putExtra(EXTRA_SOURCE, callbackHolder.data.kind);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_TIMEOUT, timeout);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable t) {
            // Delivery failures are ignored.
        }
    }

    public static void sendResult(Context context,
                           @NonNull ResultTriple<Integer> result) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode("")
                , result.first);
        intent.putExtra(StringDecoder.decode("")
                , result.second);
        // Sent as true only when third is non-null and at least zero: third = 0 gives true, while
        // -1 or null gives false.
        intent.putExtra(StringDecoder.decode("")
                , result.third != null && result.third >= 0);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable t) {
            // Delivery failures are ignored.
        }
    }
}
