package app.resources2;

import app.kv.store.KvStore;
import app.tracker.support.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssetNames {

    public static final Settings settings;

    public static final class Settings {

        public final void enable() {
            KvStore.putBoolean(StringDecoder.decode(""), true);
        }

        public final void setEnabled(boolean endSound) {
            KvStore.putBoolean(StringDecoder.decode(""), endSound);
        }

        public final boolean isEnabled() {
            return KvStore.getBoolean(StringDecoder.decode(""), false);
        }

        public Settings() {
        }

        public Settings(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        StringDecoder.decode("");
        settings = new Settings(null);
    }
}
