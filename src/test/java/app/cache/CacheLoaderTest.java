package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.CacheStore;
import app.packages.info.PackageRecord;

/** CacheLoader keeps a package record while it is newer than the installed package, and evicts it after. */
@RunWith(RobolectricTestRunner.class)
public class CacheLoaderTest {

    private static final String NOTES = "com.example.notes";

    private final Context context = RuntimeEnvironment.getApplication();

    static class Loader extends CacheLoader {
        final List<String> loaded = new ArrayList<>();

        Loader(Context context) {
            super(context, "home");
        }

        @Override
        public void onLoaded(PackageRecord record) {
            loaded.add(record.packageName);
        }
    }

    @Test
    public void recordIsCachedCheckedAndEvicted() throws InterruptedException {
        install(NOTES, 1_000L, null);
        Loader loader = new Loader(context);
        PackageRecord record = record(NOTES, "", 5_000L);

        assertTrue(loader.refresh(record));
        assertNotEquals(-1L, CacheStore.get(context, NOTES).id);
        loader.loadAsync(record);
        for (int i = 0; i < 250 && loader.loaded.isEmpty(); i++) {
            Thread.sleep(20); // the check runs on a worker, onLoaded on the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(NOTES), loader.loaded);

        // The package was updated after the record was made
        install(NOTES, 9_000L, null);
        assertFalse(loader.refresh(record));
        assertEquals(-1L, CacheStore.get(context, NOTES).id);
    }

    @Test
    public void recordNamingAnInstallerHoldsOnlyForPackagesFromIt() {
        install(NOTES, 1_000L, "com.example.store");
        Loader loader = new Loader(context);

        assertTrue(loader.refresh(record(NOTES, "com.example.store", 5_000L)));
        assertFalse(loader.refresh(record(NOTES, "com.example.other", 5_000L)));
    }

    private void install(String packageName, long updated, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        context.getPackageManager().setInstallerPackageName(packageName, installer);
    }

    private static PackageRecord record(String packageName, String installer, long time) {
        return new PackageRecord("1", packageName, 2, "2.0", 0, "Notes", installer, 21, "Notes", null, null,
                null, null, null, null, null, null, "", null, null, time, null);
    }
}
