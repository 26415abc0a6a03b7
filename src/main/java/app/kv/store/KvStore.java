package app.kv.store;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import runtime.jvm.internal.ConfigHolder;
import runtime.jvm.internal.Preconditions;

import app.tracker.support.util.StringDecoder;

public final class KvStore {
    public static MMKV instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConfigHolder marker) {
            this();
        }

        public final void init(Context context) {
            Preconditions.checkNotNullParameter(context, StringDecoder.decode(""));
            MMKV.initialize(context);
            // Mode 2 opens the shared store in multi-process mode
            MMKV mmkvWithID = MMKV.defaultMMKV(2, StringDecoder.decode(""));
            Preconditions.checkNotNull(mmkvWithID, StringDecoder.decode(""));
            setInstance(mmkvWithID);
        }

        public final void putBoolean(String str, boolean z) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.कादकेीनर(str, z);
            } else {
                Preconditions.throwUninitialized(StringDecoder.decode(""));
                throw null;
            }
        }

        public final void putInt(String str, int i) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.कादकेीनर(str, i);
            } else {
                Preconditions.throwUninitialized(StringDecoder.decode(""));
                throw null;
            }
        }

        public final void putLong(String str, long j) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                instance.कादकेीनर(str, j);
            } else {
                Preconditions.throwUninitialized(StringDecoder.decode(""));
                throw null;
            }
        }

        public final int getInt(String str) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.लास्ल(str);
            }
            Preconditions.throwUninitialized(StringDecoder.decode(""));
            throw null;
        }

        public final long getLong(String str, long j) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.जरेसााव(str, j);
            }
            Preconditions.throwUninitialized(StringDecoder.decode(""));
            throw null;
        }

        public final boolean getBoolean(String str) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.कादकेीनर(str);
            }
            Preconditions.throwUninitialized(StringDecoder.decode(""));
            throw null;
        }

        public final boolean getBoolean(String str, boolean z) {
            Preconditions.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV instance = getInstance();
            if (instance != null) {
                return instance.जरेसााव(str, z);
            }
            Preconditions.throwUninitialized(StringDecoder.decode(""));
            throw null;
        }
    }

    public static final void setInstance(MMKV mmkv) {
        instance = mmkv;
    }

    public static final MMKV getInstance() {
        return instance;
    }

}
