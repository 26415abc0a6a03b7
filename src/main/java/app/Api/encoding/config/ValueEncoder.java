package app.Api.encoding.config;

/**
 * Encodes the fields of one logged value type to a DescriptorWriter.
 */
public interface ValueEncoder {
    /**
     * @param value the value to encode
     * @param writer the DescriptorWriter that receives its fields
     */
    void encode(Object value, Object writer);
}
