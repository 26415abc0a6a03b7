/*
 * Callbacks fired when a connection is established or suspended, with a cause.
 */
package api.internal.lifecycle.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionCallbacks {
    void onConnected(@Nullable Bundle bundle);
    void onConnectionSuspended(int cause);
}
