/*
 * Enum check that defers to ValidatorHelper.forNumber. Any number for which forNumber returns
 * nonzero is valid, and a result of zero makes it invalid.
 */
package app.barcode.proto;

import app.parcel.codec.EnumVerifier;

public final class DelegatingValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new DelegatingValidator();

    @Override
    public final boolean isValid(int i) {
        if (ValidatorHelper.forNumber(i) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
