/*
 * Declares an empty final class with no fields or methods.
 */
package app.barcode.model;

public final class TelemetryStub {}
