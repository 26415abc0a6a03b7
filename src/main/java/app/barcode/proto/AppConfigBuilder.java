/*
 * Builder that starts from AgreementProvider's default instance, which its only constructor hands
 * to MessageBase.
 */
package app.barcode.proto;

import app.parcel.codec.CommonLogEventSerializer;
import app.parcel.codec.MessageBase;

public final class AppConfigBuilder extends MessageBase<AgreementProvider, AppConfigBuilder>
        implements CommonLogEventSerializer {
    public AppConfigBuilder(ActivityRouter activityRouter) {
        super(AgreementProvider.getDefaultInstance());
    }
}
