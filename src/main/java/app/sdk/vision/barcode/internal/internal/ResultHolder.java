/*
 * Declares an empty final class with no fields or methods.
 */
package app.sdk.vision.barcode.internal.internal;

public final class ResultHolder {}
