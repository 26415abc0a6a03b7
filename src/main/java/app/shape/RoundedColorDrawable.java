/*
 * Fills its bounds with a solid color, or with a rounded rectangle whose corner radius is the
 * offset, then draws an optional inner drawable centered on top. The paint for the rounded shape
 * is created lazily once a positive offset is set, and setColor keeps that paint in step with the
 * color field.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundedColorDrawable extends OffsetBoundsDrawable {

    @ColorInt
    public int color;
    public final Drawable drawable;
    public int fixedHeight, fixedWidth;
    public Paint paint;

    public RoundedColorDrawable(@ColorInt int color) {
        this(null, color);
    }

    public RoundedColorDrawable(Drawable drawable, @ColorInt int color) {
        this.drawable = drawable;
        setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (offset > 0) {
            canvas.drawRoundRect(shapeBounds, offset, offset, paint);
        } else {
            // Without a positive offset, the color fills the whole canvas clip, not just the
            // bounds.
            canvas.drawColor(color);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (drawable != null) {
            // A positive fixed size overrides the inner drawable's intrinsic size.
            int width = fixedWidth > 0 ? fixedWidth : drawable.getIntrinsicWidth();
            int height = fixedHeight > 0 ? fixedHeight : drawable.getIntrinsicHeight();

            int boundsW = bounds.width();
            int boundsH = bounds.height();

            // Center the inner drawable only when it fits inside the bounds.
            if ((width < boundsW) && (height < boundsH)) {
                // Example: bounds 100x60 and a 40x21 drawable give deltas of 30 and 19, so the
                // drawable spans 40x22 because the halves are truncated.
                int deltaW = (boundsW - width) / 2;
                int deltaH = (boundsH - height) / 2;
                drawable.setBounds(bounds.left + deltaW, bounds.top + deltaH, bounds.right - deltaW, bounds.bottom - deltaH);
            }
        }
    }

    /**
     * Alpha and color filters have no effect on this drawable.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Calls the base version directly, because this class's setOffset override routes here and
     * would otherwise recurse.
     */
    public RoundedColorDrawable ensurePaint(int offset, int mode) {
        super.setOffset(offset, mode);
        if ((paint == null) && (offset > 0)) {
            (paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(color);
        }
        return this;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;

        if (paint != null) {
            paint.setColor(color);
        }
        invalidateSelf();
    }

    @Override
    public OffsetBoundsDrawable setOffset(int offset, int mode) {
        ensurePaint(offset, mode);
        return this;
    }
}
