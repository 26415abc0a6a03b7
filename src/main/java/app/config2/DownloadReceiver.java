package app.config2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The download manager's manifest receiver (refresh, delete, open, mark seen): hands each intent to CachePolicy. */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new CachePolicy().dispatch(context, intent);
    }
}
