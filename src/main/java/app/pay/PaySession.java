/*
 * Process-wide holder for Wechat payment state; the secret lives in a static field shared by all
 * callers and is overwritten by each WechatPayHelper.pay call.
 */
package app.pay;

import kotlin.jvm.internal.Intrinsics;

public final class PaySession {
    public static final PaySession INSTANCE = new PaySession();
    /**
     * Starts empty until the first setWechatSecret.
     */
    public static String wechatSecret = "";

    public final void setWechatId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    public final String getWechatSecret() {
        return wechatSecret;
    }

    public final void setPrepayId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }


    public final void setWechatSecret(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        wechatSecret = value;
    }
}
