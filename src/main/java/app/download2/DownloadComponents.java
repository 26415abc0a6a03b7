/*
 * Names the Android component classes used for download work: a broadcast receiver, a service and
 * two job services, plus two aliases that delegate to the primary getters.
 */
package app.download2;

import android.app.Service;
import android.app.job.JobService;
import android.content.BroadcastReceiver;

import app.config2.DownloadJobService2;
import app.config2.DownloadJobService3;
import app.config2.DownloadReceiver;
import app.config2.NodeVisitor;

public class DownloadComponents {

    public static Class<? extends BroadcastReceiver> getReceiverClass() {
        return DownloadReceiver.class;
    }

    /**
     * Returns DownloadJobService3, a different class from the one that jobService hands out.
     */
    public static Class<? extends JobService> getJobServiceClass() {
        return DownloadJobService3.class;
    }

    public static Class<? extends Service> getServiceClass() {
        return NodeVisitor.class;
    }

    public static Class<? extends JobService> getRetryJobServiceClass() {
        return DownloadJobService2.class;
    }

    /** The receiver the scheduler's wake-up alarm goes to (before API 21). */
    public static Class<? extends BroadcastReceiver> alarmReceiver() {
        return getReceiverClass();
    }

    /** The job the scheduler arms for its next retry (job 2097408). */
    public static Class<? extends JobService> jobService() {
        return getRetryJobServiceClass();
    }
}
