/*
 * Declares an empty final class with no members or behaviour.
 */
package app.api.vision.barcode.logging.logging;

public final class PlaceholderHolder {
}
