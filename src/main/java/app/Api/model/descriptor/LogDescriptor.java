package app.Api.model.descriptor;

/**
 * Writes the fields of one logged event type to a DescriptorWriter.
 */
public interface LogDescriptor {
    /**
     * @param event the event to write
     * @param writer the DescriptorWriter that receives its fields
     */
    void encode(Object event, Object writer);
}
