package app.barcode.vision.internal;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

/**
 * The values of one inference event, read by InferenceEventRecord through the static getters.
 * Every field stays null until set.
 */
public final class EventDetails {
    public String eventName;
    public String eventType;
    public String sessionId;
    public String requestId;
    public zzp detections;
    public String detectorName;
    public Boolean succeeded;
    public Boolean cached;
    public Boolean valid;
    public Integer detectionCount;
    public Integer durationMs;

    public static String getEventName(EventDetails event) {
        return event.eventName;
    }

    public static String getEventType(EventDetails event) {
        return event.eventType;
    }

    public static String getSessionId(EventDetails event) {
        return event.sessionId;
    }

    public static String getRequestId(EventDetails event) {
        return event.requestId;
    }

    public static zzp getDetections(EventDetails event) {
        return event.detections;
    }

    public static String getDetectorName(EventDetails event) {
        return event.detectorName;
    }

    public static Boolean getSucceeded(EventDetails event) {
        return event.succeeded;
    }

    public static Boolean getCached(EventDetails event) {
        return event.cached;
    }

    public static Boolean getValid(EventDetails event) {
        return event.valid;
    }

    public static Integer getDetectionCount(EventDetails event) {
        return event.detectionCount;
    }

    public static Integer getDurationMs(EventDetails event) {
        return event.durationMs;
    }
}
