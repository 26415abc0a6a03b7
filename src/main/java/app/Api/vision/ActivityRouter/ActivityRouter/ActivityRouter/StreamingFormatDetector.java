/*
 * Warns when Bitmap frames (format -1) arrive rapidly, which suggests camera frames are being
 * converted to Bitmaps. Each onFrame call keeps a sliding window of the last five Bitmap-frame
 * timestamps, and lastLogTime limits the warning to once every five seconds.
 */
package app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.InputImage;

/** Checks the image format being passed to the detector. */
public class StreamingFormatDetector {
  public static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker", "");
  public final LinkedList<Long> timestamps = new LinkedList<Long>();
  public long lastLogTime = -1;

  public void onFrame(@NonNull InputImage inputImage) {

    // Other formats return here and leave the window unchanged.
    if (inputImage.getFormat() != -1) {
      return;
    }

    long currentTimeStamp = SystemClock.elapsedRealtime();
    this.timestamps.add(currentTimeStamp);

    if (this.timestamps.size() > 5) {
      this.timestamps.removeFirst();
    }

    if (this.timestamps.size() != 5) {
      return;
    }

    Long startTime = this.timestamps.peekFirst();
    Preconditions.checkNotNull(startTime);
    // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, which is under 5000, so a
    // warning is logged and lastLogTime becomes 4000. The next warning needs a frame at 9000 ms or
    // later.
    if (currentTimeStamp - startTime < 5000
        && (this.lastLogTime == -1
            || currentTimeStamp - this.lastLogTime >= TimeUnit.SECONDS.toMillis(5))) {
      this.lastLogTime = currentTimeStamp;
      LOGGER.w(
          "StreamingFormatChecker",
          "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
    }
  }
}
