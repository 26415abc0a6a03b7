package app.camera.config;

import com.weldeza.bridge.home.CameraConfig;

import app.tracker.support.util.StringDecoder;
import u915u93fu915u93f.u915u947u93f.u932u93eu938u94du932.u932u947_2;

public final class CameraRequest {
  public final int index;

  public final CameraConfig config;

  public CameraRequest(CameraConfig config, int index) {
    u932u947_2.लास्ल(config, StringDecoder.decode(""));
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
      return !u932u947_2.जरेसााव(this.config, ((CameraRequest)other).config) ? false : this.index == ((CameraRequest)other).index;
    }
  }

  @Override
  public int hashCode() {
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
