/*
 * Sends telemetry through a Play services TelemetryLoggingClient while limiting how often events
 * go out. Each throttle call reads the elapsed-realtime clock, compares it with the last
 * successful send time kept in an AtomicLong, and logs one MethodInvocation only when the window
 * has passed.
 */
package app.Api.internal.core.barcode.model;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public final class EventThrottler {
	public final TelemetryLoggingClient logger;
	/**
	 * Holds -1 until the first successful send; after that it holds the elapsedRealtime value
	 * captured when that send was started.
	 */
	public final AtomicLong lastSentTime = new AtomicLong(-1);

	@VisibleForTesting
	public EventThrottler(Context context, String appId) {
		TelemetryLoggingOptions.Builder builder = TelemetryLoggingOptions.builder();
		// The logging client is tied to the API name "mlkit:vision"; the appId argument does not
		// affect it.
		builder.setApi("mlkit:vision");
		this.logger = TelemetryLogging.getClient(context, builder.build());
	}

	public static EventThrottler create(Context context) {
		return new EventThrottler(context, "mlkit:vision");
	}

	/**
	 * Synchronized, so concurrent callers run the time check and log call one at a time. For
	 * example, after a send recorded at 1,000,000 ms, a call at 2,800,000 ms is skipped because
	 * the gap equals 30 minutes and is not greater; a call at 2,800,001 ms sends.
	 */
	public final synchronized void throttle(int format, int type, long maxDecodedImageSize, long totalLatencyMs) {
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// Sends at most one event every 30 minutes.
		if (lastSentTime.get() == -1 || elapsedRealtime - lastSentTime.get() > TimeUnit.MINUTES.toMillis(30)) {

			// The timestamp is set only in the success listener, so a failed log leaves the old
			// value and a later call tries again.
			this.logger.log(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(format,
							type, 0, maxDecodedImageSize, totalLatencyMs, null, null, 0)}))).addOnSuccessListener((OnSuccessListener<Void>) e -> lastSentTime.set(elapsedRealtime));

		}
	}
}
