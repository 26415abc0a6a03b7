package app.Api.internal.core.barcode.model;

/**
 * A logged event, written by its descriptor under the fields detectorOptions and errorCode. The descriptors in this build
 * only cast to it.
 */
public final class EncodingContext {
}
