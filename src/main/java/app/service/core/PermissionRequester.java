package app.service.core;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A permission check for a fragment: request() checks the asked permissions on the next main-loop
 * turn and hands the callback the granted ones and whether all were granted.
 */
public final class PermissionRequester {
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequester with(Fragment fragment) {
        return new PermissionRequester(fragment);
    }

    public PermissionRequester permission(String[]... groups) {
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public void request(Function2<? super List<String>, ? super Boolean, Unit> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.getContext() == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                }
            }
            callback.invoke(granted, granted.size() == permissions.size());
        });
    }
}
