// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public GMAdSlotBanner build() { return new GMAdSlotBanner(); }
    }
}
