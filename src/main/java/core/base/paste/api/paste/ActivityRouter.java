package core.base.paste.api.paste;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** What the app tells the shared modules about its screens: how to start it, and its home screen. */
public interface ActivityRouter {
    void launch(@Nullable Context context, boolean promotion);

    @NonNull
    Class<?> getServiceClass();

    // PasteManager's names for the same two.
    default void goSplash(Context context, boolean checkTaskStart) {
        launch(context, checkTaskStart);
    }

    default Class<?> getHomeActivityClass() {
        return getServiceClass();
    }
}
