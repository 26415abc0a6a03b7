/*
 * Message wrapper built around the AgreementCallback default instance.
 */
package app.parcel.codec;

public final class ActivityRouter extends MessageBase implements CommonLogEventSerializer {
    public ActivityRouter(FieldTypeMap resultBuilder) {
        super(AgreementCallback.getDefaultInstance());
    }
}
