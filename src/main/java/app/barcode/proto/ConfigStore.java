/*
 * Accepts a number exactly when FormatCodes.forNumber maps it to a nonzero value, through one
 * shared INSTANCE.
 */
package app.barcode.proto;

import app.parcel.codec.EnumVerifier;

public final class ConfigStore implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new ConfigStore();

  @Override
  public final boolean isValid(int number) {
    return FormatCodes.forNumber(number) != 0;
  }
}
