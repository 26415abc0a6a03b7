package app.net.http3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Bundle;

import java.nio.charset.IllegalCharsetNameException;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.core.AccountManager2;
import app.account.core.core.base.Adapter;
import app.auth.crypto.RequestParamsHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {
    @After
    public void forgetTheManager() {
        AccountManager2.instance = null;
    }

    /** The account request's common form is built (the host's app id first), but the request task
     *  takes its charset from a hidden string: Charset.forName("") throws, so the POST is never made. */
    @Test
    public void theHiddenCharsetStopsTheAccountRequest() {
        Application context = RuntimeEnvironment.getApplication();
        AccountManager2.getInstance(context).setAdapter(new HostAdapter());

        FormBody form = RequestParamsHelper.addCommonParams(context, new FormBody.Builder()).build();
        assertEquals("app-1", form.value(0));

        assertThrows(IllegalCharsetNameException.class, () -> Requests.with(context).create());
    }

    static class HostAdapter implements Adapter {
        public boolean isDebug() { return false; }
        public String getAppId() { return "app-1"; }
        public String getChannelId() { return "ch"; }
        public String getHost() { return "http://127.0.0.1"; }
        public String getSignature() { return "sig"; }
        public String getPackageName() { return "app"; }
        public int getEnv() { return 0; }
        public String getRegion() { return ""; }
        public int[] getScopes() { return new int[]{3, 11}; }
        public Bundle getExtras() { return new Bundle(); }
    }
}
