/*
 * Supplies an identifier string for a context; ActivityRouter calls it off the main thread.
 */
package app.sdk.common.service.provider;

import android.content.Context;

public interface AgreementProvider {
    String getId(Context context);
}
