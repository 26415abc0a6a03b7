// Stand-in for an outside request-signing library (not served): its one instance signs the account request's
// signature and channel values; the stand-in's signature is the MD5 of the values joined.
package org.obvabex.common.utils;

import android.content.Context;

import app.cache4.DigestHelper;

public final class ParamUtils {
    private static final ParamUtils INSTANCE = new ParamUtils();

    public static ParamUtils लास्ल() {
        return INSTANCE;
    }

    public String जरेसााव(Context context, String signature, String channel, String extra) {
        return DigestHelper.digest(signature + channel + extra);
    }
}
