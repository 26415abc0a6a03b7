// Stand-in for the analytics SDK's tracker interface (not served): what a named tracker takes.
package tracking.sdk.core.event.log.api;

import android.os.Bundle;

public interface Tracker {
    void track(int eventId, Bundle params);
}
