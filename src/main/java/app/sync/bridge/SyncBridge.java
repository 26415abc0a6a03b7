package app.sync.bridge;

import android.content.Context;

import runtime.core.internal.ConfigHolder;
import runtime.core.internal.Preconditions;

import app.sync.bridge.request.ActivityRouter;
import app.sync.network.api.Api;
import app.tracker.support.util.StringDecoder;

public final class SyncBridge {
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(ConfigHolder marker) {
            this();
        }

        public final boolean checkAgreement(Api.Connection callback, boolean activityManager) {
            if (callback != null) {
                // cancel() is not expected to return here
                callback.cancel();
                throw null;
            }
            return true;
        }

        public final boolean checkAgreement(ActivityRouter<?> router) {
            Preconditions.checkNotNull(router, StringDecoder.decode(""));
            return false;
        }

        public final boolean checkAgreement(Context context) {
            Preconditions.checkNotNull(context, StringDecoder.decode(""));
            return !app.sync.util.agreement.AgreementStatus.INSTANCE.isAccepted(context);
        }
    }
}
