/*
 * Runs as a scheduled job that, when started, sends one broadcast built from the package name to
 * this app's own receiver class, then finishes at once.
 */
package app.config2;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.download2.DownloadComponents;

@TargetApi(21)
public class DownloadJobService2 extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Intent broadcast = new Intent(AppConfig.getAction(getPackageName()));
        // Naming both the class and the package delivers the broadcast explicitly to this app's
        // receiver.
        broadcast.setClassName(getPackageName(), DownloadComponents.getReceiverClass().getName());
        broadcast.setPackage(getPackageName());
        sendBroadcast(broadcast);
        // Returning false tells the system the work ended inside onStartJob, so jobFinished is
        // never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule the job when it is stopped.
        return false;
    }
}
