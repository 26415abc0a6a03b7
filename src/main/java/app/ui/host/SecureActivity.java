/*
 * Activity base that, before creating itself, blocks screenshots and screen recording of its
 * window when the located PermissionChecker2 is not granted and AppSdk's secure setting is
 * enabled.
 */
package app.ui.host;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SecureActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 禁止截屏和录屏
        if (!app.init.registry.ServiceLocator.Companion.get(app.analytics.observer.PermissionChecker2.class).isGranted()
                && app.core.AppSdk.isSecureEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
    }

}
