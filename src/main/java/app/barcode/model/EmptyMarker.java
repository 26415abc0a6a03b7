/*
 * A final class with no members, usable only as a type.
 */
package app.barcode.model;

public final class EmptyMarker {
}
