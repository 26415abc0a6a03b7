/*
 * Keeps a random install ID in private shared preferences. getId returns the saved value, or on
 * first use creates a UUID, saves it and returns it. COMPONENT declares the store to the component
 * container, requires MlKitContext and Context, and is built by InstanceIdFactory.
 */
package app.common.internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.UUID;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Where an instance ID is stored.
 */
public class InstanceIdStore {
    public final Context context;


    /**
     * Looked up on every call rather than held in a field, always under the same file name in
     * private mode.
     */
    public final SharedPreferences preferences() {
        return context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
    }

    public InstanceIdStore(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Returns the stored instance ID, creating and saving a random one on first use.
     */
    @NonNull
    public synchronized String getId() {
        String id = preferences().getString("ml_sdk_instance_id", null);
        // A non-null value was saved by an earlier call or run, and it is returned unchanged.
        if (id != null) {
            return id;
        }
        id = UUID.randomUUID().toString();
        // apply updates the in-memory value at once and writes to disk later. Because getId is
        // synchronized, two first calls on one store cannot each save a different ID.
        preferences().edit().putString("ml_sdk_instance_id", id).apply();
        return id;
    }

    @NonNull
    public static final Component<?> COMPONENT =
            Component.builder(InstanceIdStore.class)
                    .add(Dependency.required(MlKitContext.class))
                    .add(Dependency.required(Context.class))
                    .factory(InstanceIdFactory.INSTANCE)
                    .build();

}
