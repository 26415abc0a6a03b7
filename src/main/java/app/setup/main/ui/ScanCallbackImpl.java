/*
 * Acts as an Adapter that holds one Function0. A permission result goes to
 * ScanHomeFragment.invokeIfEnabled along with that callback, while a permission request goes to
 * ServiceRequest.request with this object as the adapter.
 */
package app.setup.main.ui;

import com.weldeza.stepcount.wp.ScanHomeFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.sdk.common.ServiceRequest;
import app.sdk.common.Adapter;

public final class ScanCallbackImpl implements Adapter {
    /**
     * Stored as given and used only by onResult.
     */
    private final Function0 dialogCallback;

    public ScanCallbackImpl(Function0 callback) {
        this.dialogCallback = callback;
    }

    @Override
    public final void onResult(List permissions, boolean allGranted) {
        // Passes on the granted list and the all-granted flag unchanged, and invokeIfEnabled
        // decides whether the callback runs.
        ScanHomeFragment.invokeIfEnabled(dialogCallback, permissions, allGranted);
    }

    // Delegates to the interface's shared default implementation.
    @Override
    public void onRequest(List<String> permissions, boolean checkMode) {
        ServiceRequest.request(this, permissions, checkMode);
    }

}
