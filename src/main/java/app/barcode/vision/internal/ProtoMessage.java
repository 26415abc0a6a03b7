package app.barcode.vision.internal;

/**
 * A logged event, written by its descriptor under the fields modelType, isDownloaded and modelName. The descriptors in this build
 * only cast to it.
 */
public final class ProtoMessage {
}
