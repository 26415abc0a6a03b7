/*
 * Options type for a Play services API whose options are not required; ServiceRequest.create
 * expects its options object to be one of these.
 */
package app.core.api.common.client;

import androidx.annotation.Nullable;

public final class Adapter implements com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
