// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// The stand-in's ads all come from one network with a zero price and no bidding.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdnName() {
        return "stand-in";
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return 0;
    }
}
