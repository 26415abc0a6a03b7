package pages;

import android.os.Bundle;

import app.setup.main.ui.DimenIds;
import app.ui.host.SecureActivity;
import app.ui.main.info.settings.SettingsFragment;

// The settings page of the "Me" tab: it shows the settings tab's fragment.
public final class SettingsActivity extends SecureActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DimenIds.settingsActivity);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(DimenIds.settingsContainer, new SettingsFragment()).commitNow();
        }
    }
}
