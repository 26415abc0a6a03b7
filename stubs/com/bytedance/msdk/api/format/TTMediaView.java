// Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): only the members the app calls.
// The frame a native ad's video is played in.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
