/*
 * Declares a final class with no fields that overrides equals and hashCode.
 */
package app.barcode.vision.internal;

import androidx.annotation.Nullable;

public final class RecordKey {

  @Override
  public final boolean equals(@Nullable Object object) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
