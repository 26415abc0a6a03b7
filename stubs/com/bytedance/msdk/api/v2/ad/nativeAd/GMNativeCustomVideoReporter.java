// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeCustomVideoReporter {
    void reportVideoStart();
    void reportVideoPause(long position);
    void reportVideoContinue(long position);
    void reportVideoFinish();
    void reportVideoBreak(long position);
    void reportVideoError(long position, int what, int extra);
}
