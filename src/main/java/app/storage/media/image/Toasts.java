package app.storage.media.image;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class Toasts {

    public static final void show(Context context, int message, int i) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNull(applicationContext, StringDecoder.decode(""));
            String string = context.getApplicationContext().getString(message);
            Intrinsics.checkNotNull(string, StringDecoder.decode(""));
            MediaScanHelper.show(applicationContext, string, i);
        }
    }

}
