/*
 * Message wrapper built around the DefaultInstances default instance.
 */
package app.parcel.codec;

public final class BenchmarkSerializer extends MessageBase implements CommonLogEventSerializer {
    public BenchmarkSerializer(FieldTypeMap fieldTypeMap) {
        super(DefaultInstances.getDefaultInstance());
    }
}
