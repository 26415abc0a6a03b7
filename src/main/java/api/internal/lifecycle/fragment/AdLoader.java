/*
 * Interface for a host that starts activities for a result, may return its Activity, and stores
 * and looks up LifecycleCallback objects by a string key and type.
 */
package api.internal.lifecycle.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface AdLoader {
    void startActivityForResult(@NonNull Intent intent, int requestCode);

    @Nullable
    Activity getActivity();

    @Nullable
    <T extends LifecycleCallback> T getCallback(@NonNull String key, @NonNull Class<T> type);

    void addCallback(@NonNull String key, @NonNull LifecycleCallback callback);
}
