package app.barcode.proto;

import app.barcode.proto.parcel.runtime.codec.EnumVerifier;

public final class DelegatingValidator implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new DelegatingValidator();

    @Override
    public final boolean isInRange(int i) {
        if (ValidatorHelper.validate(i) != 0) {
            return true;
        } else {
            return false;
        }
    }
}
