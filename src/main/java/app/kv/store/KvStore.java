package app.kv.store;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.tracker.support.util.StringDecoder;

public final class KvStore {
    public static MMKV instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            MMKV.initialize(context);
            // Mode 2 opens the shared store in multi-process mode
            MMKV mmkvWithID = MMKV.defaultMMKV(2, StringDecoder.decode(""));
            Intrinsics.checkNotNull(mmkvWithID, StringDecoder.decode(""));
            setInstance(mmkvWithID);
        }

        public final void putBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.encode(str, z);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        public final void putInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.encode(str, i);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        public final void putLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.encode(str, j);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        public final int getInt(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.decodeInt(str);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final long getLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.decodeLong(str, j);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final boolean getBoolean(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.decodeBool(str);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        public final boolean getBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.decodeBool(str, z);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
    }

    // Kotlin callers reach the store through these.
    public static boolean getBoolean(String key, boolean defaultValue) {
        return Companion.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        Companion.putBoolean(key, value);
    }

    public static final void setInstance(MMKV mmkv) {
        instance = mmkv;
    }

    public static final MMKV getInstance() {
        return instance;
    }

}
