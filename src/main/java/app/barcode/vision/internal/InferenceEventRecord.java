/*
 * Holds one inference event as a record of eleven values read once from an EventDetails through
 * its static getters. Each accessor returns one stored value tagged with a FieldNumber, and those
 * numbers, not declaration order, set each value's field position.
 */
package app.barcode.vision.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

/** Holds the values copied from an {@link EventDetails}. */
public final class InferenceEventRecord {

  public final String eventName;
  public final String eventType;
  public final String sessionId;
  public final String requestId;
  public final zzp detections;
  public final String detectorName;
  /**
   * Boxed Booleans let an absent flag stay null instead of false.
   */
  public final Boolean succeeded;
  public final Boolean cached;
  public final Boolean valid;
  /**
   * Boxed Integers let an absent count or duration stay null instead of zero.
   */
  public final Integer detectionCount;
  public final Integer durationMs;

  /**
   * Every value is read here once; the accessors below only return stored fields and never consult
   * the event again.
   */
  public InferenceEventRecord(EventDetails event, ImageInfoData imageInfoData) {
    eventName = EventDetails.getEventName(event);
    eventType = EventDetails.getEventType(event);
    sessionId = EventDetails.getSessionId(event);
    requestId = EventDetails.getRequestId(event);
    detections = EventDetails.getDetections(event);
    detectorName = EventDetails.getDetectorName(event);
    succeeded = EventDetails.getSucceeded(event);
    cached = EventDetails.getCached(event);
    valid = EventDetails.getValid(event);
    detectionCount = EventDetails.getDetectionCount(event);
    durationMs = EventDetails.getDurationMs(event);
  }

  /**
   * succeeded is field 10 even though its accessor comes first, because the annotation sets the
   * field number.
   */
  @Nullable
  @FieldNumber(number = 10)
  public final Boolean isSucceeded() {
    return succeeded;
  }

  @Nullable
  @FieldNumber(number = 1)
  public final String getEventName() {
    return eventName;
  }

  @Nullable
  @FieldNumber(number = 2)
  public final String getEventType() {
    return eventType;
  }

  @Nullable
  @FieldNumber(number = 8)
  public final zzp getDetections() {
    return detections;
  }

  @Nullable
  @FieldNumber(number = 11)
  public final Boolean isCached() {
    return cached;
  }

  @Nullable
  @FieldNumber(number = 13)
  public final Integer getDetectionCount() {
    return detectionCount;
  }

  @Nullable
  @FieldNumber(number = 9)
  public final String getDetectorName() {
    return detectorName;
  }

  @Nullable
  @FieldNumber(number = 4)
  public final String getSessionId() {
    return sessionId;
  }

  @Nullable
  @FieldNumber(number = 12)
  public final Boolean isValid() {
    return valid;
  }

  @Nullable
  @FieldNumber(number = 5)
  public final String getRequestId() {
    return requestId;
  }

  @Nullable
  @FieldNumber(number = 14)
  public final Integer getDurationMs() {
    return durationMs;
  }
}
