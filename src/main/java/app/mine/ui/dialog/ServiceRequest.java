package app.mine.ui.dialog;

import app.tracker.support.util.StringDecoder;
import app.kv.store.KvStore;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceRequest {
    public static final AgreementProvider INSTANCE = new AgreementProvider(null);

    public static final class AgreementProvider {
        public AgreementProvider() {
        }

        public AgreementProvider(DefaultConstructorMarker holder) {
            this();
        }

        public long getLong() {
            return KvStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        }

        public void setLong(long value) {
            KvStore.INSTANCE.putLong(StringDecoder.decode(""), value);
        }

        public int getInt() {
            return KvStore.INSTANCE.getInt(StringDecoder.decode(""));
        }

        public void setValue(long value) {
            KvStore.INSTANCE.putLong(StringDecoder.decode(""), value);
        }

        public void setValue(int value) {
            KvStore.INSTANCE.putInt(StringDecoder.decode(""), value);
        }

        public long getValue() {
            return KvStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
        }
    }
}
