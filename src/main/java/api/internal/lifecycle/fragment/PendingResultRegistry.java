/*
 * Holds a public set of pending results beside a private Status with code 8 for a lost services
 * connection.
 */
package api.internal.lifecycle.fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Set;

public final class PendingResultRegistry {
	private static final Status RESULT_CONNECTION_LOST =
			new Status(8, "The connection to Google Play services was lost");

	public Set<BasePendingResult<?>> pendingResults;
}
