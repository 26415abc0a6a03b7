/*
 * Shows a screen that inflates only the layout Res.resId on top of SecureActivity's own creation,
 * with no further setup.
 */
package app.obmevex;

import android.os.Bundle;

import java.util.LinkedHashMap;

import app.kv.res.Res;
import app.ui.host.SecureActivity;

public final class BlankActivity extends SecureActivity {
    private LinkedHashMap _$_findViewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Res.resId);
    }
}
