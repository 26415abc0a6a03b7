/*
 * Keeps a view's shape, which is a rounded rectangle or a circle, together with its stroke, and
 * paints them over what is already on the view's canvas. init must run first: it reads the XML
 * attributes and creates the bounds, path, region and paint that every other method uses.
 * onSizeChanged then rebuilds the path and region inside the view's padding. draw uses Porter-Duff
 * modes, so it erases or recolours the canvas's existing pixels outside and along that path.
 * updateStrokeColor resolves a colour from the view's current states and hands it to the view
 * through StrokeColorSetter.
 */
package app.ui.pager.widget.round.shape.clip.stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import app.storage.media.image.ResourceIds;

public class RoundedClipHelper {
    public interface CheckedListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

    public boolean clipFlag,
            clipToOutline,
            isCircle = false;

    public ColorStateList strokeColors;
    public Region region;
    public Paint paint;
    public Path path;
    public RectF bounds;

    public int strokeColor,
            defaultStrokeColor,
            strokeWidth;
    public CheckedListener colorSetter;

    /**
     * Holds an x and y radius for each corner, in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] radii = new float[8];


    /**
     * The shape sits inside the padded area. For example, bounds of 200x100 with padding 10 on
     * every side give rect (10,10,190,90).
     */
    public void updatePath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();
        path.reset();
        if (isCircle) {
            // The circle radius is half the shorter padded side. A rect of 180x80 gives a radius
            // of 40.
            float radius = rect.width() >= rect.height() ?
                    rect.height() / 2 :
                    rect.width() / 2;
            // The centre uses the full size, not the padded rect, and integer division happens
            // before the float conversion. A height of 101 puts the centre y at 50.
            float f = height / 2;
            PointF center = new PointF(width / 2, f);

            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                float top = f - radius;
                path.moveTo(rect.left, top);
                path.addCircle(center.x, top + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        Region areaRegion = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The region holds only the part of the path inside the padded rect.
        region.setPath(path, areaRegion);
    }

    public void init(Context context, AttributeSet set) {
        TypedArray array = context.obtainStyledAttributes(set,
                ResourceIds.ROUND_LAYOUT);

        boolean isCircle = array.getBoolean(
                ResourceIds.CIRCLE, false);
        this.isCircle = isCircle;

        ColorStateList strokeColor = array.getColorStateList(
                ResourceIds.STROKE_COLOR);
        strokeColors = strokeColor;
        if (strokeColor != null) {
            this.strokeColor = strokeColor.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            // Without a stroke colour attribute, both the current and fallback colours are white.
            this.strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }

        strokeWidth = array.getDimensionPixelSize(
                ResourceIds.STROKE_WIDTH, 0);
        clipToOutline = array.getBoolean(
                ResourceIds.CLIP_TO_OUTLINE, false);
        int radius = array.getDimensionPixelSize(ResourceIds.RADIUS, 0);
        // Any corner without its own attribute falls back to the general radius, which itself
        // defaults to 0.
        int topLeftRadius = array.getDimensionPixelSize(ResourceIds.TOP_LEFT_RADIUS, radius);
        int topRightRadius = array.getDimensionPixelSize(ResourceIds.TOP_RIGHT_RADIUS, radius);
        int bottomRightRadius = array.getDimensionPixelSize(ResourceIds.BOTTOM_RIGHT_RADIUS, radius);
        int bottomLeftRadius = array.getDimensionPixelSize(ResourceIds.BOTTOM_LEFT_RADIUS, radius);

        array.recycle();

        // The x and y radii are equal, so corners are circular arcs. For example, radius 16 with a
        // top-right override of 0 gives {16,16,0,0,16,16,16,16}.
        radii[1] = radii[0] = topLeftRadius;
        radii[3] = radii[2] = topRightRadius;
        radii[5] = radii[4] = bottomRightRadius;
        radii[7] = radii[6] = bottomLeftRadius;


        // These objects exist only after init. Calling updatePath, draw or onSizeChanged earlier
        // hits null fields.
        bounds = new RectF();

        path = new Path();

        region = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);


    }

    public void draw(Canvas canvas) {

        if (strokeWidth > 0) {

            paint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centred on the path, so doubling the width reaches strokeWidth on each
            // side. The first pass erases that band, and the second paints the colour over it at
            // the same width, because the stroke width is not reset.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);


            paint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The fill pass makes the mask fully opaque white; with DST_IN or DST_OUT only the alpha
        // of this colour matters.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        // Older versions keep the shape itself, newer ones cut away everything outside it
        Path usePath;
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(
                    new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            usePath = path;
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            // A new path is built on every draw from the whole view bounds minus the shape, so the
            // padding area outside the shape is erased too.
            usePath = new Path();
            usePath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            usePath.op(path, Path.Op.DIFFERENCE);

        }

        canvas.drawPath(usePath, paint);
    }

    /**
     * Has effect only when the view implements StrokeColorSetter and the colour list is stateful;
     * otherwise the current stroke colour is left alone. This method does not change the
     * strokeColor field; the resolved colour goes only to the view.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof StrokeColorSetter) {

            ArrayList<Integer> states = new ArrayList<>();

            if (view instanceof Checkable) {

                // A Checkable view always reports state_checkable, and it reports state_checked
                // only while checked, so checked and unchecked entries in the list can match.
                states.add(android.R.attr.state_checkable);

                boolean isChecked = ((Checkable) view).isChecked();
                if (isChecked)
                    states.add(android.R.attr.state_checked);
            }

            if (view.isEnabled())
                states.add(android.R.attr.state_enabled);
            if (view.isFocused())
                states.add(android.R.attr.state_focused);
            if (view.isPressed())
                states.add(android.R.attr.state_pressed);
            if (view.isHovered())
                states.add(android.R.attr.state_hovered);
            if (view.isSelected())
                states.add(android.R.attr.state_selected);
            if (view.isActivated())
                states.add(android.R.attr.state_activated);
            if (view.hasWindowFocus())
                states.add(android.R.attr.state_window_focused);

            if (strokeColors != null && strokeColors.isStateful()) {
                int[] stateSet = new int[states.size()];
                for (int i = 0; i < states.size(); i++) {
                    stateSet[i] = states.get(i);
                }
                // When no entry in the list matches the collected states, the colour from the
                // attribute's default is used.
                int borderColor = strokeColors.getColorForState(
                        stateSet, defaultStrokeColor);
                ((StrokeColorSetter) view).setStrokeColor(borderColor);
            }
        }
    }

    public void onSizeChanged(View view, int width, int height) {
        // Must follow init, because bounds is created there. The path is rebuilt from the new size
        // and the current padding.
        bounds.set(0, 0, width, height);
        updatePath(view);
    }


}
