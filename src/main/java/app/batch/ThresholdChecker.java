/*
 * Schedules a delayed refresh check on its own handler thread. When the ENABLE_ALEX threshold is
 * enabled, sendCheck packs a new RefresherImpl, wrapped in a TableParcel, together with the given
 * type into a Bundle and posts it to run 5 seconds later. The handler then passes that Bundle and
 * this checker to a new RefreshHandler, but only while the Reporter instance is enabled. getKey
 * and getUrl return null, and getType returns 3.
 */
package app.batch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import org.alex.analytics.AlexThreshold;

import app.metrics.Reporter;
import app.refresh.RefreshHandler;
import app.refresh.ActivityRouter;
import app.refresh.RefresherImpl;
import app.parcel.TableParcel;
import app.tracker.support.util.StringDecoder;

public class ThresholdChecker extends ServiceRequest {
    private static final int MSG_REFRESH = 7;
    /**
     * Set by createHandler in the constructor and bound to the new thread's looper, so checks run
     * off the caller's thread.
     */
    public Handler handler;

    public static ThresholdChecker create() {
        return new ThresholdChecker();
    }

    public ThresholdChecker() {
        ShadowHandlerThread thread = new ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        this.createHandler(thread.getLooper());
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getUrl() {
        return null;
    }

    public final void sendCheck(int type) {
        if(!AlexThreshold.ENABLE_ALEX.isEnable()) {
            return;
        }
        // Cancelling first means calls made within 5 seconds collapse into one check carrying the
        // latest type.
        this.handler.removeMessages(MSG_REFRESH);
        ActivityRouter refresher = this.getRefresher();
        TableParcel table = TableParcel.wrap(refresher);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode(""), table);
        bundle.putInt(StringDecoder.decode(""), type);
        Message msg = this.handler.obtainMessage();
        msg.what = MSG_REFRESH;
        msg.setData(bundle);
        this.handler.sendMessageDelayed(msg, 5000);
    }

    public final void createHandler(Looper looper) {
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Reporter.getInstance() is used without a null check, so a Reporter must exist
                // before a refresh message is handled.
                if(!Reporter.getInstance().isEnabled()) {
                    return;
                }
                // Only MSG_REFRESH is handled; any other code is ignored.
                switch(msg.what) {
                    case MSG_REFRESH: {
                        new RefreshHandler().handle(msg.getData(), ThresholdChecker.this);
                        return;
                    }
                }
            }
        };
    }

    public final ActivityRouter getRefresher() {
        // Each call builds a new RefresherImpl, so every posted check carries its own instance.
        return new RefresherImpl();
    }
}
