package app.login.prepare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.weldeza.stepcount.mine.channel.MineChannel;

import java.nio.charset.IllegalCharsetNameException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.core.AccountManager2;
import app.account.core.core.base.Adapter;
import app.account.core.core.base.NodeVisitor;
import sdk.account.auth.core.store.LoginStore;

@RunWith(RobolectricTestRunner.class)
public class PreparerChainTest {
    @After
    public void forgetTheManager() {
        AccountManager2.instance = null;
    }

    /** Once the account SDK allows the device sign-in (type 11), MineChannel's sign-in runs the SDK's preparer for it
     *  (LoginRetryPreparer → ApiClient.retry), which stops where the request task reads its hidden charset:
     *  the sign-in fails and the account stays signed out. */
    @Test
    public void theSignInReachesTheRetryPreparerAndStopsAtTheHiddenCharset() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        LoginStore.getInstance(context).clear();
        AccountManager2.getInstance(context).setAdapter(new DeviceSignIn());

        NodeVisitor preparer = NodeVisitor.PreparerFactory.create(context, 11);
        assertTrue(preparer instanceof LoginRetryPreparer);
        assertThrows(IllegalCharsetNameException.class, () -> preparer.prepare(new Bundle(), null));

        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        new MineChannel().checkLogin(context, ok -> { signedIn.set(ok); return Unit.INSTANCE; });
        assertEquals(Boolean.FALSE, signedIn.get());
        assertEquals("", LoginStore.getInstance(context).getLoginToken());
    }

    static class DeviceSignIn implements Adapter {
        public boolean isDebug() { return false; }
        public String getAppId() { return "app-1"; }
        public String getChannelId() { return "ch"; }
        public String getHost() { return "http://127.0.0.1"; }
        public String getSignature() { return "sig"; }
        public String getPackageName() { return "app"; }
        public int getEnv() { return 0; }
        public String getRegion() { return ""; }
        public int[] getScopes() { return new int[]{11}; }
        public Bundle getExtras() { return new Bundle(); }
    }
}
