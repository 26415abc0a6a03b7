/*
 * Holds a crop rectangle together with image bounds, scale factors and limits, and works out which
 * part of the rectangle a touch point grabs. setImageBounds and setLimits fill the bound fields,
 * and setCropRect copies in the rectangle. getMoveHandler then picks a move type by crop shape and
 * wraps it, together with this helper, in a CropWindowMoveHandler. The limit getters combine the
 * stored bounds with the scale factors, and the size checks decide how touches inside a small
 * rectangle are treated.
 */
package app.crop.window;

import android.graphics.RectF;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropWindowMoveHandler;

public final class CropWindowHelper {

    public float imageBottom;
    public  float imageTop;
    public float imageRight;
    public float imageLeft;

    /**
     * Both scales start at 1, so until setImageBounds supplies other factors the limit getters
     * return the raw limits unchanged.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public float minY;
    public float maxX;

    public float minX;
    public float maxY;

    /**
     * cropRect is the live rectangle; cropRectCopy is a single buffer that getCropRect reuses on
     * every call.
     */
    public final RectF cropRect = new RectF();
    public final RectF cropRectCopy = new RectF();

    /**
     * Returns the lesser of imageTop and imageBottom divided by scaleY; with scaleY 2, imageTop 50
     * and imageBottom 80 this gives min(50, 40) = 40.
     */
    public float getMinBottom(){
        return Math.min(imageTop, imageBottom / scaleY);
    }

    /**
     * Returns the greater of minX and maxX divided by scaleX; minX 10, maxX 40 and scaleX 2 give
     * max(10, 20) = 20.
     */
    public float getMaxLeft(){
        return Math.max(minX, maxX / scaleX);
    }

    public float getMinRight(){
        return Math.min(imageLeft, imageRight / scaleX);
    }

    public float getMaxTop(){
        return Math.max(minY, maxY / scaleY);
    }

    /**
     * Width and height must each be at least 100; exactly 100 passes, while 99.9 in either
     * direction fails.
     */
    public boolean isLargeEnough() {
        return !(cropRect.width() < 100f) &&!(cropRect.height() < 100f);
    }

    /**
     * Copies the coordinates, so later changes to the argument do not reach cropRect.
     */
    public void setCropRect(RectF myPlot){
        cropRect.set(myPlot);
    }

    /**
     * x must lie strictly between left and right, while y may sit up to targetRadius from edgeY on
     * either side, with the bound included.
     */
    public static boolean isInHorizontalEdge(
            final float xOrig,
            final float yOrig,
            final float left,
            final float right,
            final float edgeY,
            final float targetRadius) {
        return xOrig > left
                && xOrig < right
                && Math.abs(yOrig - edgeY) <= targetRadius;
    }

    /**
     * The hit area is a square of side 2 * targetRadius centred on the corner, with its edges
     * included.
     */
    public static boolean isInCorner(
            final float xOrig,
            final float yOrig,
            final float cornerX,
            final float cornerY,
            final float targetRadius) {
        return Math.abs(xOrig - cornerX) <= targetRadius && Math.abs(yOrig - cornerY) <= targetRadius;
    }

    /**
     * All four comparisons are strict, so a point lying on the border counts as outside.
     */
    public static boolean isInsideRect(
            final float xOrig,
            final float yOrig,
            final float left,
            final float top,
            final float right,
            final float botom) {
        return xOrig > left
                && xOrig < right
                && yOrig > top
                && yOrig < botom;
    }

    /**
     * Mirrors isInHorizontalEdge: the radius applies to x and the strict span check applies to y.
     */
    public static boolean isInVerticalEdge(
            final float xOrig,
            final float yOrig,
            final float edgeX,
            final float top,
            final float bottom,
            final float targetRadius) {
        return Math.abs(xOrig - edgeX) <= targetRadius
                && yOrig > top
                && yOrig < bottom;
    }

    public final boolean isTooSmall() {
        return !isLargeEnough();
    }

    // Splits the crop rect into a 6x6 grid; the outer sixths act as edges and corners.
    public final CropWindowMoveHandler.Type getOvalMoveType(final float xOrig, final float yOrig) {
        // A point outside the rectangle still falls into a band, so a touch left of cropRect maps
        // to the left column and this never returns null. For example, left 0 and width 60 give
        // widthSixth 10: x 5 is in the left column, x 30 in the middle and x 55 in the right.
        final float widthSixth = cropRect.width() / 6;
        final float heightSixth = cropRect.height() / 6;

        final float left = cropRect.left;
        final float yThird1 = cropRect.top + heightSixth;
        final float yThird2 = cropRect.top + 5 * heightSixth;

        if (xOrig < left + widthSixth) {
            if (yOrig < yThird1)
                return CropWindowMoveHandler.Type.TOP_LEFT;
            else if (yOrig < yThird2)
                return CropWindowMoveHandler.Type.LEFT;
            else
                return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (xOrig < left + 5 * widthSixth) {
            if (yOrig < yThird1)
                return CropWindowMoveHandler.Type.TOP;
            else if (yOrig < yThird2)
                return CropWindowMoveHandler.Type.CENTER;
            else
                return CropWindowMoveHandler.Type.BOTTOM;
        } else {
            if (yOrig < yThird1)
                return CropWindowMoveHandler.Type.TOP_RIGHT;
            else if (yOrig < yThird2)
                return CropWindowMoveHandler.Type.RIGHT;
            else
                return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        }
    }

    /**
     * The tests run in a fixed order. Corners come first, so they win where a corner box overlaps
     * an edge band. Next, a touch inside a rectangle under 100 in either direction becomes CENTER
     * before the edges are checked, so it drags instead of resizing. Then come the four edges, and
     * finally a touch inside a large rectangle becomes CENTER. A point that matches none of these
     * returns null.
     */
    public final CropWindowMoveHandler.Type getRectMoveType(final float xOrig, final float yOrig, final float targetRadius) {
        if (isInCorner(xOrig, yOrig, cropRect.left, cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_LEFT;
        } else if (isInCorner(xOrig, yOrig, cropRect.right, cropRect.top, targetRadius)) {
            return CropWindowMoveHandler.Type.TOP_RIGHT;
        } else if (isInCorner(xOrig, yOrig, cropRect.left, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_LEFT;
        } else if (isInCorner(xOrig, yOrig, cropRect.right, cropRect.bottom, targetRadius)) {
            return CropWindowMoveHandler.Type.BOTTOM_RIGHT;
        } else if (isInsideRect(
                xOrig,
                yOrig,
                cropRect.left,
                cropRect.top,
                cropRect.right,
                cropRect.bottom) &&
                isTooSmall())
            return CropWindowMoveHandler.Type.CENTER;
        else if (isInHorizontalEdge(
                xOrig,
                yOrig,
                cropRect.left,
                cropRect.right,
                cropRect.top,
                targetRadius))
            return CropWindowMoveHandler.Type.TOP;
        else if (isInHorizontalEdge(
                xOrig,
                yOrig,
                cropRect.left,
                cropRect.right,
                cropRect.bottom,
                targetRadius))
            return CropWindowMoveHandler.Type.BOTTOM;
        else if (isInVerticalEdge(
                xOrig,
                yOrig,
                cropRect.left,
                cropRect.top,
                cropRect.bottom,
                targetRadius))
            return CropWindowMoveHandler.Type.LEFT;
        else if (isInVerticalEdge(
                xOrig,
                yOrig,
                cropRect.right,
                cropRect.top,
                cropRect.bottom,
                targetRadius))
            return CropWindowMoveHandler.Type.RIGHT;
        else if (isInsideRect(
                xOrig,
                yOrig,
                cropRect.left,
                cropRect.top,
                cropRect.right,
                cropRect.bottom) &&
                !isTooSmall())
            return CropWindowMoveHandler.Type.CENTER;
        else
            return null;
    }
    public float getScaleX(){
     return scaleX;
    }
    public float getScaleY(){
     return scaleY;
    }
    /**
     * Returns the same cropRectCopy object on every call, refreshed from cropRect. Changing it
     * leaves cropRect alone, and a caller that keeps it sees it overwritten by the next call.
     */
    public RectF getCropRect() {
        cropRectCopy.set(cropRect);
        return cropRectCopy;
    }

    /**
     * OVAL uses the band split and ignores targetRadius, while every other shape uses the radius
     * hit tests. A null type can come only from a non-oval shape, and it yields a null handler.
     */
    public CropWindowMoveHandler getMoveHandler(final float xOrig, final float yOrig, float targetRadius, CropImageView.CropShape cropShape) {
        final CropWindowMoveHandler.Type type =
                (cropShape == CropImageView.CropShape.OVAL)
                        ? getOvalMoveType(xOrig, yOrig)
                        : getRectMoveType(xOrig, yOrig, targetRadius);
        return (type != null) ? new CropWindowMoveHandler(type, this, xOrig, yOrig) : null;
    }


    /**
     * Copies six values from the adapter; imageLeft, imageTop and the two scales are set only by
     * setImageBounds.
     */
    public void setLimits(Adapter adapter) {
            minX = adapter.minX;
            minY = adapter.minY;

            maxX = adapter.maxX;
            maxY = adapter.maxY;

            imageRight = adapter.imageRight;
            imageBottom = adapter.imageBottom;
    }

    public void setImageBounds(float imageLeft, float imageTop, float scaleX, float scaleY) {
        this.imageLeft = imageLeft;
        this.imageTop = imageTop;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

}
