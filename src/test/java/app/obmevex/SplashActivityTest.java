package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.WindowManager;
import android.widget.TextView;

import com.jpandroid.scanaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.AppSdk;
import app.ad.AdTestSupport;
import app.ad.impl.ads.manager.AgreementProvider;
import app.core.ui.extra.module.ExtraModule;
import app.kv.store.KvStore;
import app.tracker.support.ViewIds;
import core.app.ui.splash.ApplicationHolder;

/** The launcher splash: the agreement on first launch, its answers, and the way on (the camera start: the camera
 *  module's flag shares the consent's hidden key, README). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void startApp() {
        // What App does before the splash runs (App itself waits for the ads, Me and network parts).
        Application app = RuntimeEnvironment.getApplication();
        KvStore.Companion.init(app);
        AppSdk.init(app, 1, "", false, app.getPackageName(), R.string.app_name, R.mipmap.app_icon);
        AdTestSupport.adsOn(false); // the start keeps ads off
        AgreementProvider.INSTANCE.init(app);
        new ExtraModule().init(app);
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensTheCameraStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(ViewIds.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(ApplicationHolder.isReady());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Each consent dialog's links cover exactly their words (in the order the code sets them). */
    @Test
    public void consentLinksCoverTheirWords() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("Data use|T & Cs|", links(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().findViewById(ViewIds.idList).performClick();
        assertEquals("Services|Policy|", links(ShadowDialog.getLatestDialog()));
    }

    private static String links(Dialog dialog) {
        Spanned text = (Spanned) ((TextView) dialog.findViewById(ViewIds.messageView)).getText();
        StringBuilder words = new StringBuilder();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            words.append(text, text.getSpanStart(span), text.getSpanEnd(span)).append('|');
        }
        return words.toString();
    }

    @Test
    public void refusingTwiceResetsConsentAndLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.idList).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());

        second.findViewById(ViewIds.declineButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertFalse(ApplicationHolder.isReady());
        assertFalse(AppSdk.isEnabled());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondLaunchSkipsTheAgreement() {
        ApplicationHolder.setFlag(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(CameraActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipMovesOnWithoutWaitingForTheProgress() {
        ApplicationHolder.setFlag(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        splash.findViewById(ViewIds.skipView).performClick();
        assertEquals(CameraActivity.class.getName(),
            shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensAreSecureUntilTheUserAgrees() {
        int before = Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getAttributes().flags;
        ApplicationHolder.setFlag(true);
        int after = Robolectric.buildActivity(SplashActivity.class).setup().get().getWindow().getAttributes().flags;

        assertTrue((before & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals(0, after & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
