/*
 * Gives AgreementProvider its host, backup host and report host URLs. Each one is a decoded
 * string, then the current PasteManager host name, then another decoded string.
 */
package app.core.ui.base.info;

import com.weldeza.bridge.paster.PasteManager;

import app.tracker.support.util.StringDecoder;
import lib.lifecycle.agreement.AgreementProvider;

/**
 * Host Info Provider
 * 宿主域名提供者
 */
public final class HostInfoProvider extends AgreementProvider {
    @Override
    public String getHostUrl() {
        // The same expression serves all three getters, so a change to one URL shape has to be
        // made in each method.
        return StringDecoder.decode("") + (PasteManager.INSTANCE.getHostName()) + (StringDecoder.decode(""));
    }


    @Override
    public String getBackupHostUrl() {
        return StringDecoder.decode("") + (PasteManager.INSTANCE.getHostName()) + (StringDecoder.decode(""));
    }


    @Override
    public String getReportHostUrl() {
        return StringDecoder.decode("") + (PasteManager.INSTANCE.getHostName()) + (StringDecoder.decode(""));
    }
}
