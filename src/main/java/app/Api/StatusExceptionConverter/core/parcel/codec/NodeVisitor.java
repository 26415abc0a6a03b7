/*
 * MessageBase built around the default CountingLabelWrapper instance, which also serves as a
 * CommonLogEventSerializer.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

public final class NodeVisitor extends MessageBase implements CommonLogEventSerializer {
    public NodeVisitor(AdLoader adLoader) {
        super(CountingLabelWrapper.getDefaultInstance());
    }
}
