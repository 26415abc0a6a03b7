package app.broadcast;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/** Broadcast actions PollingReceiver reacts to. */
public final class AgreementCallback {
    public static final String CONNECTIVITY_ACTION = ConnectivityManager.CONNECTIVITY_ACTION;
    public static final String CHANGE_ACTION = WifiManager.WIFI_STATE_CHANGED_ACTION;
}
