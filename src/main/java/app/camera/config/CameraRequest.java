/*
 * Immutable value that pairs a CameraConfig with an int index; equality, hashing and text are all
 * built from both fields.
 */
package app.camera.config;

import com.weldeza.bridge.home.CameraConfig;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CameraRequest {
  public final int index;

  public final CameraConfig config;

  public CameraRequest(CameraConfig config, int index) {
    // A null config is rejected here, so config is never null afterwards, which hashCode relies
    // on.
    Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));
    this.config = config;
    this.index = index;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CameraRequest)) {
      return false;
    } else {
      // Two requests are equal only when their configs are equal and their indices match.
      return !Intrinsics.areEqual(this.config, ((CameraRequest)other).config) ? false : this.index == ((CameraRequest)other).index;
    }
  }

  @Override
  public int hashCode() {
    // For example, a config hash of 10 and index 2 give 10 * 31 + 2 = 312.
    return this.config.hashCode() * 31 + this.index;
  }

  @Override
  public String toString() {
    return StringDecoder.decode("")
            + this.config + StringDecoder.decode("")
           + this.index + ")";
  }

  public final int getIndex() {
    return this.index;
  }

  public final CameraConfig getConfig() {
    return this.config;
  }
}
