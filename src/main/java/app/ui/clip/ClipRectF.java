package app.ui.clip;

import android.graphics.RectF;

/**
 * RectF whose setters are stubs: every call throws a NullPointerException.
 */
public final class ClipRectF extends RectF {
    public final void setLeft(float left) {
        throw null;
    }

    public final void setTop(float top) {
        throw null;
    }

    public final void setRight(float right) {
        throw null;
    }

    public final void setBottom(float bottom) {
        throw null;
    }
}
