// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    public int adCount = 1;
    public int adStyleType;

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setAdStyleType(int styleType) {
            slot.adStyleType = styleType;
            return this;
        }

        public Builder setBidNotify(boolean notify) { return this; }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
