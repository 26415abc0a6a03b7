// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// The defaults let the SDK use nothing of the device beyond what the app grants in its subclass.
package com.bytedance.msdk.api.v2;

import java.util.Collections;
import java.util.List;

public abstract class GMPrivacyConfig {
    public boolean appList() { return false; }
    public GMAdConstant.ADULT_STATE getAgeGroup() { return GMAdConstant.ADULT_STATE.AGE_ADULT; }
    public String getAndroidId() { return ""; }
    public List<String> getAppList() { return Collections.emptyList(); }
    public List<String> getDevImeis() { return Collections.emptyList(); }
    public String getDevOaid() { return ""; }
    public String getMacAddress() { return ""; }
    public boolean isAdult() { return true; }
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUseMacAddress() { return false; }
    public boolean isCanUseOaid() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUseWriteExternal() { return false; }
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
}
