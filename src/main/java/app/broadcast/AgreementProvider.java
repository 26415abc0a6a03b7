package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.cache.SdkEnvironment;
import app.tracker.support.util.StringDecoder;

/**
 * A part of the SDK that listens for the OAID OaidManager sends: init starts listening, createFetcher stops it
 * (OaidManager calls it before it loads its parts again).
 */
public abstract class AgreementProvider {
    private BroadcastReceiver receiver;

    public void init() {
        final Context context = SdkEnvironment.getContext();
        if (context == null || receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String oaid = intent.getStringExtra(StringDecoder.decode(""));
                if (oaid != null && !oaid.isEmpty()) {
                    onOaid(c, oaid);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(StringDecoder.decode("")));
    }

    public void createFetcher() {
        Context context = SdkEnvironment.getContext();
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = null;
    }

    protected abstract void onOaid(Context context, String oaid);
}
