package app.signin.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.signin.ClientResult;

/** The fragment that holds the latest result attached to it. */
public class LifecycleFragment {

    @Nullable
    public ClientResult result;

    public void attach(@NonNull ClientResult result) {
        this.result = result;
    }
}
