// Stand-in for the analytics SDK's event client (sdk.stats, not served): events handed to it go nowhere here.
package sdk.stats.analytics.event.internal.client;

import android.os.Bundle;

public class EventClient {
    public void send(int eventId, Bundle params) {
    }
}
