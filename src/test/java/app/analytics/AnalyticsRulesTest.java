package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alex.error.ValidationException;
import app.bundle.AnalyticsValidator;
import app.cache.settings.VersionInfo;

/** The rules an event passes before it is queued: its code, its keys and the length of its values. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest {

    @After
    public void allowAll() {
        VersionInfo.state = 0;
    }

    @Test
    public void codesMustBePositiveAndOddAndKeysNamed() {
        assertTrue(AnalyticsValidator.validateBundle(84030069, bundle("screen_s", "home")));
        assertFalse(AnalyticsValidator.validateBundle(84030068, bundle("screen_s", "home")));
        assertFalse(AnalyticsValidator.validateBundle(-3, null));
        assertFalse(AnalyticsValidator.validateBundle(84030069, bundle("", "home")));
        Bundle many = new Bundle();
        for (int i = 0; i < 61; i++) {
            many.putInt("k" + i, i);
        }
        assertFalse(AnalyticsValidator.validateBundle(84030069, many));
    }

    @Test
    public void theStateLimitsTheCodesLetThrough() {
        VersionInfo.state = 1;
        assertTrue(AnalyticsValidator.validateBundle(67301493, null));
        assertFalse(AnalyticsValidator.validateBundle(84030069, null));
        VersionInfo.state = 2;
        assertFalse(AnalyticsValidator.validateBundle(67301493, null));
    }

    @Test
    public void longValuesAreCutAndLongKeysRefused() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            text.append((char) ('a' + i % 26));
        }
        Bundle params = bundle("text_s", text.toString());
        assertTrue(AnalyticsValidator.validateBundle(84030069, params));
        assertEquals(text.substring(0, 50) + "2000", params.getString("text_s"));

        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 61; i++) {
            key.append('k');
        }
        try {
            AnalyticsValidator.validateBundle(84030069, bundle(key.toString(), "x"));
            throw new AssertionError("a key over 60 characters was taken");
        } catch (ValidationException expected) {
        }
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
