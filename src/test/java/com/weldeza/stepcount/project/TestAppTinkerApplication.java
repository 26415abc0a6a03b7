package com.weldeza.stepcount.project;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

/**
 * The host's part of the process start, for every test and StartProgram: Robolectric takes this class (Test + the
 * manifest's Application name) for the manifest's Application. As a phone does, it creates the content providers that
 * the manifest declares before Application.onCreate; Robolectric itself would create each on a first resolver call.
 */
public class TestAppTinkerApplication extends AppTinkerApplication {
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
