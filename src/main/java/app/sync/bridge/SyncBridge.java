package app.sync.bridge;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sync.bridge.request.ActivityRouter;
import app.sync.network.api.Api;
import app.tracker.support.util.StringDecoder;

public final class SyncBridge {
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(DefaultConstructorMarker marker) {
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
            Intrinsics.checkNotNull(router, StringDecoder.decode(""));
            return false;
        }

        public final boolean checkAgreement(Context context) {
            Intrinsics.checkNotNull(context, StringDecoder.decode(""));
            return !app.sync.util.agreement.AgreementStatus.INSTANCE.isAccepted(context);
        }
    }
}
