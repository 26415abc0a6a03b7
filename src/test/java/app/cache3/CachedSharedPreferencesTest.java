package app.cache3;

import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cached preferences that PrefsStore hands out. */
@RunWith(RobolectricTestRunner.class)
public class CachedSharedPreferencesTest {

    @Test
    public void keyRemovedByApplyIsAbsentFromGetAllAtOnce() {
        SharedPreferences prefs = CachedSharedPreferences.getInstance(RuntimeEnvironment.getApplication(), "cached");
        prefs.edit().putString("city", "Lyon").commit();
        prefs.edit().remove("city").apply();
        assertFalse(prefs.getAll().containsKey("city"));
    }
}
