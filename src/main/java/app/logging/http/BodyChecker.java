package app.logging.http;

import java.io.EOFException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;

import app.tracker.support.util.StringDecoder;

public final class BodyChecker {
  private static final long MAX_BYTES = 64L;
  private static final int MAX_CHECKED_CHARS = 16;
  public static final Companion instance = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    // Rejects the buffer when its first bytes contain non-whitespace control characters.
    public final boolean isPrintable(Buffer buffer) {
      Intrinsics.checkNotNullParameter(buffer,
          StringDecoder.decode(""));

      boolean returnValue = false;

      try {
        Buffer probe = new Buffer();
        buffer.copyTo(probe, 0, buffer.size() < BodyChecker.MAX_BYTES ? buffer.size()
            : BodyChecker.MAX_BYTES);
        int checkedCount = 0;
        while (checkedCount < BodyChecker.MAX_CHECKED_CHARS && !probe.exhausted()) {
          int codePoint = probe.readUtf8CodePoint();
          if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            return false;
          } else {
            checkedCount++;
          }
        }
        return true;
      } catch (EOFException e) {
        return returnValue;
      }
    }
  }
}
