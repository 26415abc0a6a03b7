/*
 * Receives broadcasts and routes them by action. Two decoded actions start a background thread
 * that asks the shared MediaStoreManager to notify its service; the second does so only when the
 * NetworkInfo extra reports a connection. Every other action is treated as a download event: its
 * DownloadInfo extra is handed to dispatch twice, first for the manager's general listeners and
 * then for any listeners pending on that download's id. getIntentFilter supplies the actions this
 * receiver is registered for, and dispatch maps each action to one listener callback.
 */
package app.config2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.List;

import app.tracker.support.util.StringDecoder;


public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null intent or an empty action carries nothing to route, so the receiver returns
        // without touching the manager.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null || "".equals(action)) {
            return;
        }
        if (action.equals(StringDecoder.decode(""))) {
            // The notifyService call runs on its own thread because Android calls onReceive on the
            // main thread for registered receivers.
            Thread thread = new ShadowThread(new Runnable() {
                @Override
                public void run() {
                    MediaStoreManager manager = MediaStoreManager.getInstance(context);
                    manager.notifyService(true, true);
                }
            }, StringDecoder.decode(""));
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        } else if (action.equals(StringDecoder.decode(""))) {
            NetworkInfo info = intent
                    .getParcelableExtra(StringDecoder.decode(""));
            // Missing or disconnected network info ends handling here, so the service is only
            // notified once a connection is reported.
            if (info == null || !info.isConnected()) {
                return;
            }
            Thread thread = new ShadowThread(new Runnable() {
                @Override
                public void run() {
                    MediaStoreManager manager = MediaStoreManager.getInstance(context);
                    manager.notifyService(true, true);
                }
            }, StringDecoder.decode(""));
            ShadowThread.setThreadName(thread, StringDecoder.decode(""));
            thread.start();
        } else {
            DownloadInfo downloadInfo = intent.getParcelableExtra(StringDecoder.decode(""));
            // Download events without a DownloadInfo extra have no payload for the listeners and
            // are dropped.
            if (downloadInfo == null) {
                return;
            }
            MediaStoreManager manager = MediaStoreManager.getInstance(context);
            // General listeners are called first, then those waiting on this download id; the
            // pending list is null when nothing waits on that id.
            List<ConfigListener> list = manager.getListeners();
            dispatch(action, downloadInfo, list);
            list = manager.getPendingById().get(downloadInfo.id);
            if (list != null) {
                dispatch(action, downloadInfo, list);
            }
        }
    }

    /**
     * The filter holds eleven actions: one from the constructor and ten added below.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter adder = new IntentFilter(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        adder.addAction(StringDecoder.decode(""));
        return adder;
    }

    public final void dispatch(String action, DownloadInfo info, List<ConfigListener> list) {
        // A null entry ends the whole loop with return, so listeners after it in the list receive
        // no callback for this broadcast.
        for (ConfigListener rc : list) {
            if (rc == null) {
                return;
            }
            if (action.equals(StringDecoder.decode(""))) {
                rc.onStart(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onProgress(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onPause(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onResume(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onCancel(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onComplete(info);
            } else if (action.equals(StringDecoder.decode(""))) {
                // The last three branches pass only the download id, not the whole DownloadInfo,
                // so they call the id-based overloads.
                rc.onProgress(info.id);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onCancel(info.id);
            } else if (action.equals(StringDecoder.decode(""))) {
                rc.onPause(info.id);
            }
        }
    }
}
