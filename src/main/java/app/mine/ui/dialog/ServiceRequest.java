/*
 * Wraps a few reads and writes to the app's KvStore behind one shared AgreementProvider instance.
 * Each accessor builds its key by calling StringDecoder.decode and passes the value straight
 * through.
 */
package app.mine.ui.dialog;

import app.tracker.support.util.StringDecoder;
import app.kv.store.KvStore;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceRequest {
    /**
     * Built through the marker constructor with null, which just delegates to the no-argument one.
     */
    public static final AgreementProvider INSTANCE = new AgreementProvider(null);

    public static final class AgreementProvider {
        public AgreementProvider() {
        }

        /**
         * The marker parameter is ignored; it only gives this constructor a distinct signature.
         */
        public AgreementProvider(DefaultConstructorMarker holder) {
            this();
        }

        public long getLong() {
            return KvStore.Companion.getLong(StringDecoder.decode(""), 0L);
        }

        public void setLong(long value) {
            KvStore.Companion.putLong(StringDecoder.decode(""), value);
        }

        /**
         * Unlike the long getters, this passes no fallback value, so the result for an absent key
         * is whatever KvStore.getInt gives.
         */
        public int getInt() {
            return KvStore.Companion.getInt(StringDecoder.decode(""));
        }

        public void setValue(long value) {
            KvStore.Companion.putLong(StringDecoder.decode(""), value);
        }

        public void setValue(int value) {
            KvStore.Companion.putInt(StringDecoder.decode(""), value);
        }

        public long getValue() {
            return KvStore.Companion.getLong(StringDecoder.decode(""), 0L);
        }
    }
}
