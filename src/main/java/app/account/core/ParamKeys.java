package app.account.core;

import android.content.Context;

/** Turns an account request's error code into what the user is told. */
public interface ParamKeys {
    void onError(Context context, int code, String message);
}
