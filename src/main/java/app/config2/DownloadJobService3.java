/*
 * Runs as a scheduled job that reads two values from the job's extras: a boolean that is handed to
 * DownloadTaskScheduler.finishJob, and a count that can raise the stored download's retryCount.
 * All work happens synchronously inside onStartJob, and onStopJob returns false.
 */
package app.config2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import app.tracker.support.util.StringDecoder;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DownloadJobService3 extends JobService {


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters pluginParams) {
        boolean reservedValue = false;
        if (null != pluginParams) {
            PersistableBundle extras = pluginParams.getExtras();
            // Extras are only read from API 22 up; on older devices, or with null params or
            // extras, finishJob receives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (null != extras) {
                    try {
                        // If reading the flag throws, finishJob gets false because reservedValue
                        // is still unset, and the count step is skipped.
                        reservedValue = extras.getBoolean(StringDecoder.decode(""), false);
                    } catch (Exception ignored) {
                        DownloadTaskScheduler.getInstance(this).finishJob(reservedValue);
                        return true;
                    }

                    try {
                        int requestedCount = extras.getInt(StringDecoder.decode(""), 0);
                        DownloadInfo download = MediaStoreManager.getInstance(this).getDownloadInfo();
                        // Only a positive count above the current retryCount is applied; e.g.
                        // stored 2 with extras 5 sets 5 and schedules a refresh, while extras 2 or
                        // 0 changes nothing.
                        if ((null != download) && requestedCount > 0 && (requestedCount > download.retryCount)) {
                            download.retryCount = requestedCount;
                            DownloadTaskScheduler.getInstance(this).scheduleRefresh(true);
                        }
                    } catch (Exception exc) {
                    }

                }
            }
        }

        DownloadTaskScheduler.getInstance(this).finishJob(reservedValue);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }


}
