package app.service.core;

import android.content.Context;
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

import app.core.util.AgreementProvider;
import app.core.util.BaseContextHolder;

/**
 * A permission request for a fragment: request() checks the asked permissions on the next main-loop
 * turn; the missing ones are asked for through the app's requester (AgreementProvider), and the
 * callback gets the granted ones and whether all were granted.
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
            Context context = fragment.requireContext();
            if (granted(context).size() == permissions.size()) {
                callback.invoke(granted(context), true);
                return;
            }
            AgreementProvider.newInstance(context).setTarget(new BaseContextHolder() {
                private boolean answered;

                @Override
                public void onAccepted(String[] accepted) {
                    answer();
                }

                @Override
                public void onDenied(String[] denied) {
                    answer();
                }

                @Override
                public void onDeniedForever(String[] denied) {
                    answer();
                }

                private void answer() {
                    if (!answered) {
                        answered = true;
                        List<String> granted = granted(context);
                        callback.invoke(granted, granted.size() == permissions.size());
                    }
                }
            }).setPermissions(permissions.toArray(new String[0])).request();
        });
    }

    private List<String> granted(Context context) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }
}
