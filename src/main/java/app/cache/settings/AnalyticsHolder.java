/*
 * Lazily builds a single shared AnalyticsClient and offers static helpers that pack their
 * arguments into a Bundle and send it through the client's EventSender under a fixed event id.
 * Each helper checks a gate first and sends nothing when it fails: the two debug helpers need the
 * debug-logger threshold to equal 1 and a rollout check, logDetailedEvent needs bucketing and
 * logTexts a percentage check. Every send calls prepare before send.
 */
package app.cache.settings;

import android.os.Bundle;

import org.alex.analytics.Alex;
import org.alex.analytics.AlexThreshold;

import app.cache.settings.ServiceRequest;
import app.cache.settings.analytics.transport.client.AnalyticsClient;
import app.cache.settings.analytics.transport.client.EventSender;
import app.event.storage.FeatureGate;
import app.core.AppSdk;
import app.tracker.support.util.StringDecoder;

public class AnalyticsHolder {
    /**
     * Null until the first getTracker call.
     */
    public static AnalyticsClient tracker;

    public static AnalyticsClient getTracker() {
        // Double-checked lock: the outer test skips locking once the client exists, and the inner
        // test stops two racing threads from each creating one.
        if (tracker == null) {
            synchronized (AnalyticsHolder.class) {
                if (tracker == null)
                    tracker = Alex.createTracker(StringDecoder.decode(""));
            }
        }

        return tracker;
    }

    /**
     * The given id travels inside the bundle; it shares event id 67253109 with logEventWithData,
     * which differs only by taking extra caller data.
     */
    public static void logEvent(int eventId) {
        if (ServiceRequest.getThreshold(AlexThreshold.ENABLE_DEBUG_LOGGER) == 1 && FeatureGate.isInRollout(AppSdk.getContext())) {
            Bundle eventData = new Bundle();
            eventData.putInt(StringDecoder.decode(""), eventId);
            EventSender eventSender = getTracker().getEventSender();
            eventSender.prepare();
            eventSender.send(67253109, eventData);
        }
    }

    public static void logEventWithData(int eventId, Bundle eventData) {
        if (ServiceRequest.getThreshold(AlexThreshold.ENABLE_DEBUG_LOGGER) == 1 && FeatureGate.isInRollout(AppSdk.getContext())) {
            // A null bundle is replaced by a new one; otherwise the caller's bundle is changed,
            // since the id is put into it.
            if (eventData == null) {
                eventData = new Bundle();
            }
            eventData.putInt(StringDecoder.decode(""), eventId);
            EventSender eventSender = getTracker().getEventSender();
            eventSender.prepare();
            eventSender.send(67253109, eventData);
        }
    }

    /**
     * The nineteen arguments are stored positionally, each under its own key, and nothing is sent
     * unless the context is bucketed.
     */
    public static void logDetailedEvent(String eventName, String eventCategory, int metric1, int metric2, long time1, long time2, long time3, long time4,
                                        String screenId, String activityId, long delta1, long delta2, long count1, long count2, long count3, long count4,
                                        String providerId, String sessionId, String value5) {
        if (FeatureGate.isBucketed(AppSdk.getContext())) {
            Bundle eventData = new Bundle();
            eventData.putString(StringDecoder.decode(""), eventName);
            eventData.putString(StringDecoder.decode(""), eventCategory);
            eventData.putInt(StringDecoder.decode(""), metric1);
            eventData.putInt(StringDecoder.decode(""), metric2);
            eventData.putLong(StringDecoder.decode(""), time1);
            eventData.putLong(StringDecoder.decode(""), time2);
            eventData.putLong(StringDecoder.decode(""), time3);
            eventData.putLong(StringDecoder.decode(""), time4);
            eventData.putString(StringDecoder.decode(""), screenId);
            eventData.putString(StringDecoder.decode(""), activityId);
            eventData.putLong(StringDecoder.decode(""), delta1);
            eventData.putLong(StringDecoder.decode(""), delta2);
            eventData.putLong(StringDecoder.decode(""), count1);
            eventData.putLong(StringDecoder.decode(""), count2);
            eventData.putLong(StringDecoder.decode(""), count3);
            eventData.putLong(StringDecoder.decode(""), count4);
            eventData.putString(StringDecoder.decode(""), providerId);
            eventData.putString(StringDecoder.decode(""), sessionId);
            eventData.putString(StringDecoder.decode(""), value5);
            EventSender eventSender = getTracker().getEventSender();
            eventSender.prepare();
            eventSender.send(84017781, eventData);
        }
    }

    public static void logTexts(String text1, String text2, String text3, String text4, String text5) {
        // Any of the five strings may be null; Bundle stores null values too.
        if (FeatureGate.isInPercent(AppSdk.getContext())) {
            Bundle eventData = new Bundle();
            eventData.putString(StringDecoder.decode(""), text1);
            eventData.putString(StringDecoder.decode(""), text2);
            eventData.putString(StringDecoder.decode(""), text3);
            eventData.putString(StringDecoder.decode(""), text4);
            eventData.putString(StringDecoder.decode(""), text5);
            EventSender eventSender = getTracker().getEventSender();
            eventSender.prepare();
            eventSender.send(67276405, eventData);
        }
    }
}
