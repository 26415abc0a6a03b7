package app.shape;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import app.tracker.support.util.StringDecoder;

/**
 * Wraps a drawable and draws a rounded-rectangle shadow around it.
 * <p>
 * The wrapped drawable is drawn on top of the shadow, inset from this drawable's bounds by the
 * shadow size.
 */
@SuppressLint("RestrictedApi")
public class RoundRectShadowDrawable extends DrawableWrapperCompat {

    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public final int startColor = 0x44000000;
    public final int midColor = 0x14000000;
    public final int endColor = 0x00000000;

    public boolean addPaddingForCorners = true;

    /**
     * Set once a corner radius larger than the shadow size has been clamped.
     */
    public boolean shadowClamped = false;

    /**
     * Bounds of the wrapped drawable, inset from this drawable's bounds by the shadow.
     */
    public final RectF bounds;

    /**
     * Corner radius of the rounded rectangle.
     */
    public float baseRadius;

    /**
     * Clamped first argument of {@link #setCornerRadius(float, float)}; scales the corner shadows.
     */
    public float cornerRadius;

    /**
     * Shadow size in pixels, used for padding and for insetting the content.
     */
    public float shadowSize;

    /**
     * Width of the shadow band, 1.5 times {@link #cornerRadius}.
     */
    public float shadowOffset;

    public final Paint cornerPaint;

    public final Paint edgePaint;

    public Path path;

    public boolean needsBoundsUpdate = true;  // Default should force an update

    /**
     * Creates the drawable.
     *
     * @param resources          unused
     * @param backgroundDrawable The drawable drawn inside the shadow.
     * @param radius             The radius of the corners of the rectangle.
     * @param offset             First argument passed to {@link #setCornerRadius(float, float)}.
     * @param shadowSize         The size of the shadow.
     */
    public RoundRectShadowDrawable(Resources resources, Drawable backgroundDrawable, float radius, float offset, float shadowSize) {
        super(backgroundDrawable);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        baseRadius = Math.round(radius);
        bounds = new RectF();
        edgePaint = new Paint(cornerPaint);
        edgePaint.setAntiAlias(false);
        setCornerRadius(offset, shadowSize);
    }

    /**
     * Casts the value to an even integer.
     */
    public static int toEven(float value) {
        int i = Math.round(value);
        return (i % 2 == 1) ? (i - 1) : i;
    }

    public static float horizontalPadding(float offset, float radius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (offset + (1 - COS_45) * radius) : offset;
    }

    public static float verticalPadding(float offset, float radius, boolean addPaddingForCorners) {
        float offset1_5 = 1.5f * offset;
        return addPaddingForCorners ? (float) (offset1_5 + (1 - COS_45) * radius) : offset1_5;
    }

    @Override
    public void draw(Canvas canvas) {
        if (needsBoundsUpdate) {
            updateBounds(getBounds());
            needsBoundsUpdate = false;
        }
        drawShadow(canvas);
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        int vOffset = (int) Math.ceil(verticalPadding(shadowSize, baseRadius, addPaddingForCorners));
        int hOffset = (int) Math.ceil(horizontalPadding(shadowSize, baseRadius, addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Bounds are recomputed lazily on the next draw.
        needsBoundsUpdate = true;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        if (cornerPaint != null) cornerPaint.setAlpha(alpha);
        if (edgePaint != null) edgePaint.setAlpha(alpha);
    }

    /**
     * Builds the corner shadow path and the shaders of both paints.
     */
    public final void buildPath() {
        final RectF square = new RectF(-baseRadius, -baseRadius, baseRadius, baseRadius);
        final RectF shadow = new RectF(square);
        shadow.inset(-shadowOffset, -shadowOffset);

        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }

        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(-baseRadius, 0); // left edge of the inner corner
        path.rLineTo(-shadowOffset, 0);  // out to the shadow's edge
        path.arcTo(shadow, 180f, 90f, false);  // outer, shadow half corner
        path.arcTo(square, 270f, -90f, false);  // inner, card half corner
        path.close();

        float innerRightEdge = -shadow.top;
        if (innerRightEdge > 0f) {

            float shadowToInnerCorner = (baseRadius / innerRightEdge);
            final float midPoint = shadowToInnerCorner + (1f - shadowToInnerCorner) / 2f;

            //noinspection UnnecessaryLocalVariable
            final float oneP = 1f;
            cornerPaint.setShader(new RadialGradient(
                    0f,
                    0f,
                    innerRightEdge,
                    new int[]{
                            0,
                            startColor,
                            midColor,
                            endColor},
                    new float[]{
                            0f,
                            shadowToInnerCorner,
                            midPoint,
                            oneP,
                    },
                    Shader.TileMode.CLAMP)
            );
        }

        edgePaint.setShader(new LinearGradient(
                0f,
                square.top,
                0f,
                shadow.top,
                new int[]{
                        startColor,
                        midColor,
                        endColor
                },
                new float[]{
                        0f,
                        .5f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));
        edgePaint.setAntiAlias(false);
    }

    /**
     * Sets the corner radius and the shadow size, both rounded to even integers. A radius larger
     * than the shadow size is clamped to it.
     *
     * @param insets The corner radius.
     * @param shadow The shadow size.
     * @throws IllegalArgumentException if either value is negative.
     */
    public void setCornerRadius(float insets, float shadow) {
        if (insets < -.0f || shadow < -.0f) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        float radiusByInset = toEven(insets);

        float radiusByOuter = toEven(shadow);

        if (radiusByInset > radiusByOuter) {
            if (!shadowClamped) {
                shadowClamped = true;
            }
            radiusByInset = radiusByOuter;
        }
        if (cornerRadius == radiusByInset && this.shadowSize == radiusByOuter) {
            return;
        }
        cornerRadius = radiusByInset;
        this.shadowSize = radiusByOuter;
        shadowOffset = Math.round(radiusByInset * 1.5f);
        needsBoundsUpdate = true;
        invalidateSelf();
    }

    /**
     * Draws the shadow by translating the canvas to each corner, drawing the corner path and,
     * where there is room, the edge between the corners.
     */
    public final void drawShadow(Canvas canvas) {
        final float edgeShadowTop = -baseRadius - shadowOffset; //inner first
        final float inset = baseRadius;
        final boolean drawHorizontalEdges = bounds.width() - 2.0f * inset > 0;
        final boolean drawVerticalEdges = bounds.height() - 2.0f * inset > 0;

        // LT
        float fm = inset / (cornerRadius - .5f * cornerRadius + inset);
        float fm2 = inset / (cornerRadius - .25f * cornerRadius + inset);
        float fm3 = inset / (cornerRadius - 1f * cornerRadius + inset);
        if (inset == 0) {
            // square corners: nothing to scale
            fm = fm2 = fm3 = 1f;
        }

        int saved = canvas.save();
        canvas.translate(bounds.left + inset, bounds.top + inset);
        canvas.scale(fm, fm2);
        //noinspection SuspiciousNameCombination
        canvas.drawPath(path, cornerPaint);

        if (drawHorizontalEdges) {
            canvas.scale(1 / fm, 1f);
            canvas.drawRect(0, edgeShadowTop, bounds.width() - 2.0f * inset, -baseRadius, edgePaint);
        }

        canvas.restoreToCount(saved);

        // RB
        saved = canvas.save();
        canvas.translate(bounds.right - inset, bounds.bottom - inset);
        canvas.scale(fm, fm3);
        canvas.rotate(180);
        //noinspection SuspiciousNameCombination
        canvas.drawPath(path, cornerPaint);

        if (drawHorizontalEdges) {
            canvas.scale(1 / fm, 1f);
            canvas.drawRect(0, edgeShadowTop, bounds.width() - 2.0f * inset, -baseRadius + shadowOffset, edgePaint);
        }

        canvas.restoreToCount(saved);

        // LB
        saved = canvas.save();
        canvas.translate(bounds.left + inset, bounds.bottom - inset);
        canvas.scale(fm, fm3);
        canvas.rotate(270);
        //noinspection SuspiciousNameCombination
        canvas.drawPath(path, cornerPaint);

        if (drawVerticalEdges) {
            canvas.scale(1/fm3, 1f);
            canvas.drawRect(0, edgeShadowTop, bounds.height() - 2.0f * inset, -baseRadius, edgePaint);
        }

        canvas.restoreToCount(saved);

        // RT
        saved = canvas.save();
        canvas.translate(bounds.right - inset, bounds.top + inset);
        canvas.scale(fm, fm2);
        canvas.rotate(90);
        //noinspection SuspiciousNameCombination
        canvas.drawPath(path, cornerPaint);

        if (drawVerticalEdges) {
            canvas.scale(1/fm2, 1f);
            canvas.drawRect(0, edgeShadowTop, bounds.height() - 2.0f * inset, -baseRadius, edgePaint);
        }

        canvas.restoreToCount(saved);
    }

    /**
     * Insets the content bounds by the shadow and rebuilds the path.
     */
    public final void updateBounds(Rect bounds) {
        float offsetX = shadowSize, offsetY = 1.5f * shadowSize;
        this.bounds.set(bounds.left + offsetX, bounds.top + offsetY, bounds.right - offsetX, bounds.bottom - offsetY);
        final Drawable wrapped = getDrawable();
        wrapped.setBounds((int) this.bounds.left, (int) this.bounds.top,
                        (int) this.bounds.right, (int) this.bounds.bottom);

        // Rebuild the path and the shaders
        buildPath();
    }
}
