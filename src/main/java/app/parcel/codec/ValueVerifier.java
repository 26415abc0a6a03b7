/*
 * Enum verifier that accepts exactly the integers 0 through 3 and rejects every other value,
 * including negatives.
 */
package app.parcel.codec;

public final class ValueVerifier implements app.parcel.codec.EnumVerifier
{
  public static final app.parcel.codec.EnumVerifier INSTANCE = new app.parcel.codec.ValueVerifier();
  @Override
  public final boolean isValid(int value)
  {
    if (value != 0 && value != 1 && value != 2 && value != 3)
    {
      return false;
    }
    return true;
  }
}
