/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package app.barcode.vision.internal;

public final class ModelStubA {}
