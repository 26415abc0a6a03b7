package app.storage.media.image;

import android.os.Handler;
import android.os.Looper;

import runtime.jvm.internal.ConfigHolder;

public final class MainHandler {
    public static final Companion Companion = new Companion(null);
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final Handler getHandler() {
        return handler;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConfigHolder marker) {
            this();
        }

        public final Handler getHandler() {
            return MainHandler.getHandler();
        }
    }
}
