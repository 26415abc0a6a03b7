// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// The stand-in's own part: its ads are a plain coloured view with the word "Ad" (tag "ad") and a close mark (tag
// "ad-close"); SDK callbacks come on the main thread after the call that caused them, as the SDK's do.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public final class AdPlaceholder {
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(action, delayMillis);
    }

    public static AdError loadError() {
        return new AdError(-1, "no ad (stand-in set to fail)");
    }

    /** A placeholder ad; a tap on it runs onClick, a tap on its close mark runs onClose (either may be null). */
    public static FrameLayout view(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setTag("ad");
        ad.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        word.setTextSize(24);
        ad.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        if (onClick != null) {
            ad.setOnClickListener(v -> onClick.run());
        }
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setTag("ad-close");
            close.setText("X");
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 24, 24, 24);
            close.setOnClickListener(v -> {
                remove(ad);
                onClose.run();
            });
            ad.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return ad;
    }

    /** Shows a placeholder over the whole activity. */
    public static View showFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
        FrameLayout ad = view(activity, onClick, onClose);
        activity.addContentView(ad, new ViewGroup.LayoutParams(-1, -1));
        return ad;
    }

    public static void remove(View ad) {
        if (ad != null && ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }
}
