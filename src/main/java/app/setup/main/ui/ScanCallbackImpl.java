package app.setup.main.ui;

import com.weldeza.stepcount.wp.ScanHomeFragment;

import java.util.List;

import u915u93fu915u93f.u915u947u93f.u915u93eu926u915u947u940u928u930.u91cu930u947u938u93eu93eu935;

import app.sdk.common.ServiceRequest;
import app.sdk.common.Adapter;

public final class ScanCallbackImpl implements Adapter {
    private final u91cu930u947u938u93eu93eu935 dialogCallback;

    public ScanCallbackImpl(u91cu930u947u938u93eu93eu935 callback) {
        this.dialogCallback = callback;
    }

    @Override
    public final void onResult(List permissions, boolean allGranted) {
        ScanHomeFragment.handleResult(dialogCallback, permissions, allGranted);
    }

    // Delegates to the interface's shared default implementation.
    @Override
    public void onRequest(List<String> permissions, boolean checkMode) {
        ServiceRequest.request(this, permissions, checkMode);
    }

}
