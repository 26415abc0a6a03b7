package com.weldeza.stepcount.mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jpandroid.scanaccts.R;
import com.weldeza.bridge.home.ResultType;
import com.weldeza.stepcount.mine.channel.MineChannel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.api.AccountApi;
import app.core.AppSdk;
import app.init.registry.ServiceLocator;
import app.mine.ui.dialog.ViewIds;
import app.obmevex.VipActivity;
import app.store.db.cache.callback.LoginHelper;
import pages.SettingsActivity;
import sdk.account.auth.core.store.LoginStore;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Application context;
    private FragmentActivity host;
    private MineFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppSdk.init(context, 1, "test", false, context.getPackageName(), R.string.app_name, 0);
        app.kv.store.KvStore.Companion.init(context);
        app.tracker.core.AppContextHolder.INSTANCE.init(context);
        new MineChannel().init(context);
        LoginStore.getInstance(context).clear();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        LoginStore.refuse = false;
    }

    private TextView status() {
        return fragment.requireView().findViewById(ViewIds.dateView);
    }

    private void tapSignIn() {
        fragment.requireView().findViewById(ViewIds.marketView).performClick();
    }

    /** Signed out, the tab shows its sign-in entry; signing in through the account SDK stand-in gives the signed-in
     *  line (a hidden string, so empty) in the signed-in colour. */
    @Test
    public void signsInFromTheSignInEntry() {
        assertEquals(context.getString(R.string.mine_signed_out), status().getText().toString());
        tapSignIn();
        assertTrue(LoginHelper.isLoggedIn());
        assertEquals("", status().getText().toString());
        assertEquals(context.getColor(R.color.mine_text), status().getCurrentTextColor());
    }

    /** A refused sign-in leaves the tab signed out. */
    @Test
    public void refusedSignInLeavesItSignedOut() {
        LoginStore.refuse = true;
        tapSignIn();
        assertFalse(LoginHelper.isLoggedIn());
        assertEquals(context.getString(R.string.mine_signed_out), status().getText().toString());
    }

    /** Signing out on the settings page (reached from the tab) leaves the account signed out. */
    @Test
    public void logoutReturnsToSignedOut() {
        new app.tracker.support.consent.state.AgreementProvider().init(context);
        tapSignIn();
        fragment.requireView().findViewById(ViewIds.recordLayout).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        page.findViewById(app.setup.main.ui.ViewIds.itemAccount).performClick();
        assertFalse(LoginHelper.isLoggedIn());
        assertFalse(ServiceLocator.get(AccountApi.class).isLoggedIn());
    }

    /** The camera features wait for sign-in: signed out, the module's sign-in page opens; signed in, the feature runs. */
    @Test
    public void cameraFeaturesNeedSignIn() {
        AtomicBoolean ran = new AtomicBoolean();
        fragment.showResultPage(ResultType.TYPE_COMMON, () -> { ran.set(true); return Unit.INSTANCE; });
        assertFalse(ran.get());
        assertEquals(VipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tapSignIn();
        fragment.showResultPage(ResultType.TYPE_COMMON, () -> { ran.set(true); return Unit.INSTANCE; });
        assertTrue(ran.get());
    }
}
