// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() { return new GMAdSlotBaiduOption(); }
    }
}
