package app.Api.model.descriptor;

/**
 * The writer a log descriptor writes an event's fields to. The descriptors in this build cast
 * their second argument to it and call nothing on it.
 */
public interface DescriptorWriter {
}
