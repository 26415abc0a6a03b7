/*
 * Declares the configuration that account code reads from a host-supplied implementation. In this
 * package, only the debug flag is read, and it decides whether a login response is shown as a
 * dialog.
 */
package app.account.core.core.base;

import android.os.Bundle;

import app.tracker.support.util.StringDecoder;

/**
 * 抽象适配器
 */
public interface Adapter {

    /**
     * Interface fields are implicitly static and final, so started is set once, when the interface
     * is initialized, by begin(), which always returns true.
     */
    boolean started = begin();

    static boolean begin() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        return true;
    }
    boolean isDebug();

    String getAppId();

    String getChannelId();

    String getHost();

    String getSignature();

    String getPackageName();

    int getEnv();

    String getRegion();

    int[] getScopes();

    Bundle getExtras();
}
