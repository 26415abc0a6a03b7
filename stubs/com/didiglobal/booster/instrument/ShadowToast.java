/*
 * Stand-in for the Booster build-time instrumentation library (com.didiglobal.booster.instrument), which is not
 * served: a small working replacement with only the members that the app calls.
 */
package com.didiglobal.booster.instrument;

import android.widget.Toast;

/** Shows a toast. */
public final class ShadowToast {

    private ShadowToast() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
