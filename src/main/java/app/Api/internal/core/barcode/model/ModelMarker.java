/*
 * Final marker class with only a public no-argument constructor.
 */
package app.Api.internal.core.barcode.model;

public final class ModelMarker {
    public ModelMarker() {
    }
}
