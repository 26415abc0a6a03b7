package oaid.sdk.task;

import android.text.TextUtils;

import org.bun.mittmdid.help.MiitHelper;

import app.broadcast.OaidManager;
import app.core.cache.SdkEnvironment;
import app.oaid.sdk.report.OaidReporter;

/**
 * Reads the OAID for a poll (the packet names the poll). A prefetch only keeps it in the id cache; otherwise it goes
 * to the listeners. With no OAID yet nothing happens: the next poll asks again.
 */
public final class OaidFetchTask implements Runnable {
    public final String packet;
    public final boolean prefetch;

    public OaidFetchTask(String packet, boolean prefetch) {
        this.packet = packet;
        this.prefetch = prefetch;
    }

    @Override
    public void run() {
        String oaid = MiitHelper.getOAID();
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        if (prefetch) {
            OaidReporter.sendOaid(SdkEnvironment.getContext(), oaid);
        } else {
            OaidManager.fetchOaid(oaid);
        }
    }
}
