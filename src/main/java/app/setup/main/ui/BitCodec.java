/*
 * Exposes one shared AgreementProvider whose setAccepted writes the given flag to KvStore, under a
 * key that StringDecoder.decode returns.
 */
package app.setup.main.ui;

import app.kv.store.KvStore;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BitCodec {
    public static final AgreementProvider INSTANCE = new AgreementProvider(null);

    public static final class AgreementProvider {
        public AgreementProvider() {
        }

        /**
         * The marker is ignored, and this constructor only delegates to the no-argument one;
         * INSTANCE is built through it.
         */
        public AgreementProvider(DefaultConstructorMarker marker) {
            this();
        }

        public final void setAccepted(boolean accepted) {
            KvStore.putBoolean(StringDecoder.decode(""), accepted);
        }
    }
}
