// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    public static class Builder {
        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }
        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { return this; }
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public GMAdSlotInterstitial build() { return new GMAdSlotInterstitial(); }
    }
}
