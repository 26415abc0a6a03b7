/*
 * Declares an empty final class with no fields, methods or subclasses.
 */
package app.barcode.model;

public final class Placeholder2 {}
