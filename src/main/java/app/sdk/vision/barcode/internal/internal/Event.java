package app.sdk.vision.barcode.internal.internal;

/**
 * A logged event, written by its descriptor under the fields inferenceCommonLogEvent, options and imageInfo. The descriptors in this build
 * only cast to it.
 */
public final class Event {
}
