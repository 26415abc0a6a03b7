package app.barcode.vision.internal;

/**
 * Base of ObjectsEquality; it adds nothing to its static helpers.
 */
public abstract class AgreementProvider {
}
