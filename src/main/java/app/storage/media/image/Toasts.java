package app.storage.media.image;

import android.content.Context;

import runtime.jvm.internal.Preconditions;

import app.tracker.support.util.StringDecoder;

public final class Toasts {

    public static final void show(Context context, int message, int i) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            Preconditions.checkNotNull(applicationContext, StringDecoder.decode(""));
            String string = context.getApplicationContext().getString(message);
            Preconditions.checkNotNull(string, StringDecoder.decode(""));
            MediaScanHelper.show(applicationContext, string, i);
        }
    }

}
