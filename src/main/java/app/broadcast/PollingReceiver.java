/*
 * Listens for connectivity changes and a few other broadcasts on its own background looper, and
 * turns each one into a task message on a single handler. The constructor starts the thread,
 * queues message 6 for 20 seconds later, schedules a first check, and then registers the receiver.
 * onReceive throttles network and progress events through lastTime. scheduleCheck posts a runnable
 * that picks a message code from the action and from cached values. WorkHandler passes each
 * message's string payload to OaidManager.executeTask, with true when arg1 is 20.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.cache.storage.CacheManager;
import app.core.AppSdk;
import app.core.NetworkState;
import app.tracker.support.util.StringDecoder;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.util.concurrent.TimeUnit;

public class PollingReceiver extends BroadcastReceiver {

    /**
     * Time in milliseconds of the last accepted check; 0 lets the next event pass the 30-second
     * throttle at once.
     */
    public long lastTime = 0;
    /**
     * Stays at -1 until the first connectivity broadcast arrives, then counts connected broadcasts
     * starting from 0.
     */
    public int receiveCount = -1;
    public HandlerThread handlerThread;
    public WorkHandler workHandler;

    public PollingReceiver() {
        handlerThread = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));
        handlerThread.start();

        workHandler = new WorkHandler(handlerThread.getLooper());
        // Message 6 has no case in handleMessage, so after 20 seconds it reaches the default
        // branch and does nothing.
        workHandler.sendEmptyMessageDelayed(6, 20 * 1000);

        // Posted before registerReceiver, so this first check is queued on the looper ahead of any
        // broadcast.
        scheduleCheck(StringDecoder.decode(""));

        IntentFilter filter = new IntentFilter();
        filter.addAction(AgreementCallback.CONNECTIVITY_ACTION);
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));

        // Passing a handler on the worker looper makes onReceive run on that thread, the same
        // thread as the runnables posted by scheduleCheck.
        AppSdk.getContext().registerReceiver(this, filter, null, new Handler(handlerThread.getLooper()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // This action skips the throttle below and is scheduled directly.
        if (action.equals(StringDecoder.decode(""))) {
            scheduleCheck(StringDecoder.decode(""));
            return;
        }

        String checkProgressAction = null;
        if (action.equals(AgreementCallback.CONNECTIVITY_ACTION)) {
            boolean connected = NetworkState.ClientIdentity.isConnected(context);
            // The first connectivity broadcast, even a disconnected one, only moves the counter
            // from -1 to 0.
            if (receiveCount == -1) {
                receiveCount = 0;
            }
            if (!connected) {
                return;
            }
            receiveCount++;
            // Only the 2nd, 3rd and 4th connected broadcasts clear lastTime, which lets them past
            // the throttle; count 1 and counts 5 and up are throttled normally.
            if (receiveCount > 1 && receiveCount < 5) {
                lastTime = 0;
            }
            checkProgressAction = StringDecoder.decode("");
        }

        if (action.equals(StringDecoder.decode(""))) {
            checkProgressAction = StringDecoder.decode("");
            workHandler.flag = true;
        }

        if (checkProgressAction != null) {
            long curTime = System.currentTimeMillis();
            // For example, lastTime 100000 and now 120000 give a span of 20000, which is under
            // 30000, so the event is dropped.
            long span = curTime - lastTime;
            // Throttle: at most one check per 30 seconds, unless the clock went backwards
            if (span >= 0 && span < TimeUnit.SECONDS.toMillis(30)) {
                return;
            }
            lastTime = System.currentTimeMillis();
            scheduleCheck(checkProgressAction);
        }
    }

    /**
     * Runs on the work looper. Most branches first remove pending message 2 and any earlier
     * message with their own code, so repeated events leave one queued task of each kind.
     */
    public void scheduleCheck(final String action) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stamped before any branch runs, so a branch that returns early still counts as a
                // check for the throttle.
                lastTime = System.currentTimeMillis();
                if (StringDecoder.decode("").equals(action)) {
                    // When the SDK is not ready, message 1 with arg1 21 jumps to the front of the
                    // queue and executeTask gets false. When it is ready, lastTime is cleared so
                    // the next event is not throttled.
                    if (!AppSdk.isReady()) {
                        workHandler.removeMessages(1);
                        workHandler.removeMessages(2);

                        Message m = workHandler.obtainMessage(1, 21, 0, StringDecoder.decode(""));
                        workHandler.sendMessageAtFrontOfQueue(m);
                    } else {
                        lastTime = 0;
                    }
                } else if (StringDecoder.decode("").equals(action) ||
                        StringDecoder.decode("").equals(action)) {
                    workHandler.removeMessages(2);
                    workHandler.removeMessages(3);
                    Message m = workHandler.obtainMessage(3, 20, 0, StringDecoder.decode(""));
                    workHandler.sendMessage(m);
                } else if (StringDecoder.decode("").equals(action)) {
                    // A cached value of 2 skips this action entirely. Otherwise pending message 2
                    // is removed even when an existing message 8 makes the branch return.
                    if (CacheManager.getLong(StringDecoder.decode(""), 0L) == 2) return;
                    workHandler.removeMessages(2);
                    if (workHandler.hasMessages(8)) return;
                    Message m = workHandler.obtainMessage(8, 20, 0, StringDecoder.decode(""));
                    workHandler.sendMessage(m);
                } else if (StringDecoder.decode("").equals(action)) {
                    workHandler.removeMessages(2);
                    workHandler.removeMessages(4);
                    Message m = workHandler.obtainMessage(4, 20, 0, StringDecoder.decode(""));
                    workHandler.sendMessage(m);
                } else if (StringDecoder.decode("").equals(action)) {
                    workHandler.removeMessages(2);
                    workHandler.removeMessages(9);

                    Message m = workHandler.obtainMessage(9, 20, 0, StringDecoder.decode(""));
                    workHandler.sendMessage(m);
                } else if (AgreementCallback.CHANGE_ACTION.equals(action)) {
                    workHandler.removeMessages(2);
                    workHandler.removeMessages(5);

                    Message m = workHandler.obtainMessage(5, 20, 0, StringDecoder.decode(""));
                    workHandler.sendMessage(m);
                } else if (StringDecoder.decode("").equals(action) || StringDecoder.decode("").equals(action) ||
                        StringDecoder.decode("").equals(action)) {
                    // A cached value of 1 sends message 8 after 150 ms, unless message 8 is
                    // already pending.
                    if (CacheManager.getLong(StringDecoder.decode(""), 0L) == 1 && !workHandler.hasMessages(8)) {
                        Message m = workHandler.obtainMessage(8, 20, 0, StringDecoder.decode(""));
                        workHandler.sendMessageDelayed(m, 150);
                    } else {
                        // A positive cached value gives arg1 20. Otherwise a ready SDK gives 0 and
                        // nothing is sent, and a not-ready SDK gives 21. For example, cached 0
                        // with the SDK not ready sends message 2 with arg1 21 after one second.
                        int flag = 0;
                        if (CacheManager.getLong(StringDecoder.decode(""), 0L) > 0) {
                            flag = 20;
                        } else if (AppSdk.isReady()) {
                            flag = 0;
                        } else {
                            flag = 21;
                        }
                        if (flag == 0) return;
                        workHandler.removeMessages(2);
                        Message m = workHandler.obtainMessage(2, flag, 0, StringDecoder.decode(""));
                        workHandler.sendMessageDelayed(m, 1000);
                    }
                }
            }
        });
    }

    public static class WorkHandler extends Handler {

        public boolean flag;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every handled code calls the same task method, so the code matters only for the
            // removeMessages deduplication in scheduleCheck. arg1 20 yields true and 21 yields
            // false.
            switch (msg.what) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                case 9:
                    OaidManager.getInstance().executeTask((String) msg.obj,
                            20 == msg.arg1);
                    break;
                default:
            }
        }
    }
}
