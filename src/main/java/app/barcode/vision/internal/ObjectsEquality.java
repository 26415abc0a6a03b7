/*
 * Null-safe equality: the same reference or both null gives true, and a null first argument gives
 * false.
 */
package app.barcode.vision.internal;

public final class ObjectsEquality extends AgreementProvider {
    public static boolean equal(Object objA, Object objB) {
        if (objA == objB) return true;
        if (objA == null) return false;
        return objA.equals(objB);
    }
}
