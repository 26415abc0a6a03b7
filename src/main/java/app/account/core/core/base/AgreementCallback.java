/*
 * Wraps an Activity as an AppContext so that preparers can launch screens and request permissions
 * through it. The factory in NodeVisitor uses it for every login type except 11.
 */
package app.account.core.core.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

public class AgreementCallback implements AppContext {

    public Activity activity;

    /**
     * The cast throws ClassCastException when context is not an Activity, so callers must pass an
     * Activity here.
     */
    public AgreementCallback(Context context) {
        activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Activity.requestPermissions exists from API 23; the annotation only marks that level and
     * adds no runtime check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(@NonNull String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
