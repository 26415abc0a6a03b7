package app.permission;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.service.core.PermissionRequester;

/**
 * The home tab's permission check: a PermissionRequester whose callback may be set after request(),
 * since the answer comes on a later main-loop turn.
 */
public final class BarcodeResult2 {
    private final PermissionRequester requester;
    private Function2<? super List<String>, ? super Boolean, Unit> callback;

    private BarcodeResult2(Fragment fragment) {
        this.requester = PermissionRequester.with(fragment);
    }

    public static BarcodeResult2 create(Fragment fragment) {
        return new BarcodeResult2(fragment);
    }

    public void setCallback(Function2<? super List<String>, ? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    public void request() {
        requester.request((granted, allGranted) -> {
            if (callback != null) {
                callback.invoke(granted, allGranted);
            }
            return Unit.INSTANCE;
        });
    }
}
