/*
 * An AgreementActivity subclass that adds a per-instance id-to-view cache and otherwise leaves
 * creation to its parent.
 */
package app.obmevex;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.agreement.AgreementActivity;

public final class BaseCachedActivity extends AgreementActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View findCachedView(int id) {
        // A cache miss falls back to findViewById, and only a non-null result is stored, so an id
        // that is absent from the layout is searched again and returns null on every call.
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
