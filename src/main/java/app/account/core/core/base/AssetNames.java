/*
 * An AppContext that accepts any Context, not only an Activity. Its launch and permission methods
 * do nothing, and the factory uses it for login type 11.
 */
package app.account.core.core.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class AssetNames implements AppContext {
    public Context context;

    public AssetNames(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void startActivityForResult(Intent intent, int requestCode) {

    }

    public void startActivity(Intent intent) {

    }

    public void requestPermissions(@NonNull String[] permissions, int requestCode) {

    }
}
