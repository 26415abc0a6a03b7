/*
 * Accepts a number exactly when EnumCodes.forNumber maps it to a nonzero value, through one shared
 * INSTANCE.
 */
package app.barcode.proto;

import app.parcel.codec.EnumVerifier;

public final class EnumCodesVerifier implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new EnumCodesVerifier();

  @Override
  public final boolean isValid(int number) {
    return EnumCodes.forNumber(number) != 0;
  }
}
