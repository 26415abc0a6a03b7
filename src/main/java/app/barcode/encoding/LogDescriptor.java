package app.barcode.encoding;

/**
 * Describes one logged event type: writes its fields to a DescriptorWriter.
 */
public interface LogDescriptor {
    /**
     * @param content the event to describe
     * @param writer the DescriptorWriter that receives its fields
     */
    void describe(Object content, Object writer);
}
