package app.api.service.client.base.proxy;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.base.zaf;

/** The client telemetry feature, as the served play-services-base declares it. */
public final class Features {

    public static final Feature TELEMETRY = zaf.zaa;

    public static final Feature[] FEATURES = zaf.zab;

    private Features() {
    }
}
