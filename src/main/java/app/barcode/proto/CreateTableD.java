/*
 * Accepts a number exactly when BitCodec.forNumber maps it to a nonzero value, through one shared
 * INSTANCE.
 */
package app.barcode.proto;

import app.parcel.codec.EnumVerifier;

public final class CreateTableD implements EnumVerifier {
  public static final EnumVerifier INSTANCE = new CreateTableD();

  @Override
  public final boolean isValid(int number) {
    return BitCodec.forNumber(number) != 0;
  }
}
