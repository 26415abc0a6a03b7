package app.barcode.proto;

import app.parcel.codec.EnumVerifier;

/**
 * Verifier of AgreementProvider's enum field. No file names a number of that enum, so it knows
 * none and accepts none.
 */
public final class AssetNames implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new AssetNames();

    @Override
    public final boolean isValid(int number) {
        return false;
    }
}
