// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// The per-network options of an ad request; the stand-in has no networks, so they carry nothing.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() {
        return new GMAdSlotGDTOption.Builder();
    }

    public static GMAdSlotBaiduOption.Builder getGMAdSlotBaiduOption() {
        return new GMAdSlotBaiduOption.Builder();
    }
}
