/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.barcode.vision.internal;

public final class RecordDecoderStub {}
