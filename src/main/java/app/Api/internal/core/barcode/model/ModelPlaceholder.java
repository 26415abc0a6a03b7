/*
 * Empty final class with no members, used only as a type.
 */
package app.Api.internal.core.barcode.model;

public final class ModelPlaceholder {
}
