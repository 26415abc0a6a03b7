/*
 * Base drawable that keeps a shape rectangle in step with its bounds, either inset on all sides or
 * stretched past one edge by an offset.
 */
package app.shape;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class OffsetBoundsDrawable extends Drawable {

    public int offset, inset;
    public int offsetMode = 0;  // -1 move the bottom edge by offset, -2 move the top edge by offset.
    public RectF shapeBounds = new RectF();

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Example: bounds top 10, offset 8 and mode -2 give a shape top of 2; mode -1 with bottom
        // 50 gives a shape bottom of 58; any other mode uses inset instead.
        switch (offsetMode) {
            case -2:
                shapeBounds.set(bounds.left, bounds.top - offset, bounds.right, bounds.bottom);
                break;
            case -1:
                shapeBounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + offset);
                break;
            default:
                shapeBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
                break;
        }
    }

    /**
     * Mode 0 selects the inset branch, and the call dispatches to any subclass override of the
     * two-argument form.
     */
    public OffsetBoundsDrawable setOffset(int offset) {
        setOffset(offset, 0);
        return this;
    }

    public OffsetBoundsDrawable setOffset(int offset, int offsetMode) {
        // A zero or negative offset is ignored, keeping the previous offset and mode.
        if (offset > 0) {
            this.offset = offset;
            this.offsetMode = offsetMode;
        }
        return this;
    }
}
