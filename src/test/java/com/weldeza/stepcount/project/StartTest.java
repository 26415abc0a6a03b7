package com.weldeza.stepcount.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jpandroid.scanaccts.R;
import com.weldeza.stepcount.home.HomeFragment;
import com.weldeza.stepcount.mine.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.obmevex.CameraActivity;
import app.obmevex.MainActivity;
import app.obmevex.SplashActivity;
import app.obmevex.SplashAnimActivity;
import app.obmevex.WebPageActivity;
import app.store.db.cache.callback.LoginHelper;
import app.tracker.support.ViewIds;
import sdk.account.auth.core.store.LoginStore;

/** The program's start under the manifest's Application: agreement, splash, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The program's start, as a new user takes it: agree, then on to the main screen (its home tab). */
    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.acceptButton).performClick();
        // The camera-start flag and the consent share one hidden key, so after the agreement the splash opens the
        // camera start (README, hidden strings); with that flag off it opens the animated splash, then the main screen.
        assertEquals(CameraActivity.class.getName(), next(splash).getComponent().getClassName());
        Intent main = next(Robolectric.buildActivity(SplashAnimActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchAgreeReachesTheMainScreenWithThreeTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppTinkerApplication);
        MainActivity main = start();
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildCount());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** Leaving the animated splash stops it there; coming back runs it on to the main screen. */
    @Test
    public void splashLeftWhileAnimatingGoesOnOnlyWhenTheUserComesBack() {
        // No frame has run yet: the first stage is still animating when the user leaves.
        ActivityController<SplashAnimActivity> splash =
                Robolectric.buildActivity(SplashAnimActivity.class).create().start().resume();
        splash.pause().stop();
        assertNull(next(splash.get()));
        splash.restart().resume();
        assertEquals(MainActivity.class.getName(), next(splash.get()).getComponent().getClassName());
    }

    @Test
    public void tabSwitchShowsThatTabsFragment() {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof MineFragment); // the third tab is the account service's page
    }

    /** The Me tab's Privacy Policy opens the policy page through the privacy host that the start registers. */
    @Test
    public void meTabPrivacyPolicyOpensThePolicyPage() {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(main).requireView().findViewById(R.id.privacy_layout).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(WebPageActivity.class, page).setup();
    }

    /** A refused sign-in from the Me tab's status line ends the SDK's sign-in, so the next tap signs in. */
    @Test
    public void refusedThenAcceptedSignInFromTheStatusLineSignsIn() {
        MainActivity main = start();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View status = shown(main).requireView().findViewById(app.mine.ui.dialog.ViewIds.dateView);
        LoginStore.refuse = true;
        try {
            status.performClick();
        } finally {
            LoginStore.refuse = false;
        }
        assertFalse(LoginHelper.isLoggedIn());
        status.performClick();
        assertTrue(LoginHelper.isLoggedIn());
    }

    @Test
    public void backPressShowsTheTip() {
        MainActivity main = start();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the tip comes 100 ms later
        assertEquals(main.getString(R.string.back_press_tip), ShadowToast.getTextOfLatestToast());
    }
}
