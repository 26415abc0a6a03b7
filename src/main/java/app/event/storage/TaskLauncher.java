package app.event.storage;

import android.os.Bundle;

import app.tracker.support.util.StringDecoder;
import app.bundle.AnalyticsValidator;
import app.metrics.Reporter;
import app.metrics.SyncRequest;

/**
 * TaskLauncher - Runs reporting tasks on a background executor
 * 
 * Tasks are only submitted while the executor's queue holds fewer than 1023 entries.
 */
public class TaskLauncher {

    public static void launch(String eventType, int eventTimestamp, int reportedTimestamp, String packageName, String rawPayload, Bundle extras, long currentTime, boolean isReportOperation, boolean isExtendedReport, int version) {
        // Check queue availability before launching
        if (SyncRequest.executor.getQueue().size() < 1023) {
            
            // Submit new task to executor
            SyncRequest.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Validate event data before processing
                    if (!AnalyticsValidator.validateBundle(eventTimestamp, extras)) {
                        return;
                    }
                    
                    // Event types matching either decoded value are enqueued instead of sent
                    boolean isQueuedType = StringDecoder.decode("").equals(eventType) || 
                                           StringDecoder.decode("").equals(eventType);
                    
                    if (!isQueuedType) {
                        Reporter instance = Reporter.getInstance();
                        instance.send(eventType, eventTimestamp, extras, reportedTimestamp, version,
                        currentTime, isReportOperation, isExtendedReport, packageName, rawPayload);
                    } else {
                        Reporter instance2 = Reporter.getInstance();
                        instance2.enqueue(eventType, eventTimestamp, extras, reportedTimestamp,
                        version, currentTime, isReportOperation, isExtendedReport, packageName, rawPayload);
                    }
                }
            });
        }
    }
}
