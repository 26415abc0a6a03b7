/*
 * Keeps one process-wide EventClient, created from the Alex library once when the class loads, and
 * forwards each send call to it with the caller's event id and Bundle.
 */
package app.analytics;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import sdk.stats.analytics.event.internal.client.EventClient;

public final class AnalyticsTracker {
   public static final EventClient alex;
   public static final AnalyticsTracker INSTANCE;

   static {
      AnalyticsTracker tracker = new AnalyticsTracker();
      INSTANCE = tracker;

      EventClient client = Alex.जरेसााव(StringDecoder.decode(""));
      alex = client;
   }

   public final void send(int eventId, Bundle params) {
      // A null params throws here, so the client never receives a null Bundle.
      Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));
      alex.send(eventId, params);
   }

}
