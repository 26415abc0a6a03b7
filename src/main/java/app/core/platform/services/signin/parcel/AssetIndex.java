/*
 * Holds an intent and an activity host; write launches that intent for a result through the host,
 * but only when an intent is present.
 */
package app.core.platform.services.signin.parcel;

import android.content.Intent;

import api.internal.lifecycle.fragment.AdLoader;

public final class AssetIndex extends Dimensions {
    public final Intent intent;

    public final AdLoader activityHost;

    public AssetIndex(Intent intent, AdLoader activityHost, int code) {
        this.intent = intent;
        this.activityHost = activityHost;
    }

    @Override
    public final void write() {
        Intent intent = this.intent;
        if (intent != null) {
            // The fixed request code 2 is what identifies this launch when the host later receives
            // its activity result.
            this.activityHost.startActivityForResult(intent, 2);
        }
    }
}
