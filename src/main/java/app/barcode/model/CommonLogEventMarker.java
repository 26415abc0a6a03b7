/*
 * Declares an empty final class with no members of its own.
 */
package app.barcode.model;

public final class CommonLogEventMarker {
}
