package app.oaid.identity;

import android.text.TextUtils;

/** The device's advertising identity: the OAID, where it came from, its status, and what the SDK may do with it. */
public class IdentityInfo {
    public volatile String id;
    public final String type;
    public final int status;
    public boolean autoEnabled = true;
    public boolean networkReady = true;
    public boolean deviceSupported = true;
    public boolean reportEnabled = true;

    public IdentityInfo(String id, String type, int status) {
        this.id = id;
        this.type = type;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(id);
    }

    /** The OAID is read on its own, without waiting for a request. */
    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    /** The remote config may be watched for changes. */
    public boolean isNetworkReady() {
        return networkReady;
    }

    /** The device checks and the install id may run on this device. */
    public boolean isDeviceSupported() {
        return deviceSupported;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }
}
