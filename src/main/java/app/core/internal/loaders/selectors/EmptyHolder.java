/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.core.internal.loaders.selectors;

public final class EmptyHolder {}
