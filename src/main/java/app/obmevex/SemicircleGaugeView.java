/*
 * Draws a half-circle gauge with a degree scale and lets a touch pick an angle on it. onDraw
 * recomputes the geometry from the view size on every draw and stores width, viewHeight, radius
 * and centerOffset in fields. onTouchEvent and updatePointer read those fields to turn a view
 * coordinate into a needle vector and a whole-degree angle, store both, and call invalidate.
 * onDraw then paints the scale, the needle from the centre and the angle text from that shared
 * state. Angles run from 0 at the left end through 90 at the top to 180 at the right.
 */
package app.obmevex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.ui.ids.AttrIds2;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.round;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class SemicircleGaugeView extends View {

    public int defaultColor = Color.parseColor("#333333");
    public int valueColor;
    public int scaleColor;
    public int arcColor;
    public int tickColor;

    /**
     * These geometry fields are written only by onDraw, so they are zero until the first draw, and
     * the touch and pointer methods use whatever the last draw left.
     */
    public int width, viewHeight, angle;
    public float radius, centerOffset, tickLength, scaleTextSize, valueTextSize;
    /**
     * Needle tip relative to the gauge centre in the translated canvas, scaled to length radius;
     * while it is null no needle is drawn.
     */
    public Point2 pointer;

    public SemicircleGaugeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleGaugeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens(context);
        // Value and scale text fall back to defaultColor when the attribute is unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds2.GaugeStyleable);
        valueColor = typedArray.getColor(AttrIds2.attrValueColor, defaultColor);
        scaleColor = typedArray.getColor(AttrIds2.attrScaleColor, defaultColor);
        arcColor = typedArray.getColor(AttrIds2.attrArcColor, Color.parseColor("#001BF4"));
        tickColor = typedArray.getColor(AttrIds2.attrTickColor, Color.parseColor("#001BF4"));
        typedArray.recycle();
        // Initial pointer position
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs about 100 ms after construction on the constructing thread's looper; the
                // fixed view coordinate goes through the same clamping and conversion as a touch.
                updatePointer(new Point2(189, 448));
            }
        }, 100);
    }

    @Override
    public void onDraw(Canvas canvas) {
        width = getWidth();
        viewHeight = getHeight();
        radius = width / 2f;
        Paint arcBackgroundPaint = new Paint();
        arcBackgroundPaint.setColor(Color.TRANSPARENT);
        arcBackgroundPaint.setAntiAlias(true);
        arcBackgroundPaint.setStyle(Paint.Style.STROKE);
        arcBackgroundPaint.setStrokeWidth(15.0f);
        // Splits the spare height evenly above and below the semicircle, whose height is the
        // radius; e.g. width 400 and height 300 give radius 200 and centerOffset 50, so the centre
        // sits at y 250.
        centerOffset = ((float) viewHeight - (float) width / 2f) / 2f;
        canvas.drawArc(new RectF(0, centerOffset, (float) width, (float) width + centerOffset), 180, 180, true, arcBackgroundPaint);
        canvas.save();
        // From here on the origin is the semicircle's centre, which the tick, arc and needle
        // coordinates all assume.
        canvas.translate(width / 2, viewHeight - centerOffset);
        Paint tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(2);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(scaleTextSize);
        textPaint.setColor(scaleColor);
        // One tick per whole degree, skipping both ends; points from polarToPoint are negated, so
        // degree 1 lands just above the left end and 179 just above the right.
        for (int i = 1; i < 180; i++) {
            //Draw tick
            Point2 startPoint = polarToPoint(radius, i);
            // Tick length tiers: plain degrees get half of tickLength, multiples of 5 three
            // quarters, and multiples of 10 the full length plus a label.
            float stopRadius = radius - tickLength / 2f;
            if(i % 5 == 0) {
                stopRadius = radius - tickLength * 3f / 4f;
                if((i & 1) == 0){
                    stopRadius = radius - tickLength;
                    String label = String.valueOf(i);
                    // Labels sit on a smaller circle inside the longest ticks, leaving a gap of
                    // 1.25 text sizes.
                    float height = radius - tickLength - scaleTextSize * 5f / 4f;
                    double diff = abs(90.0 - i);
                    float textLength = textPaint.measureText(label);
                    // x and y are the horizontal and vertical spans of the label when it is laid
                    // along the tangent at degree i; at 90 diff is 0, so y is 0 and the label is
                    // flat.
                    float y = abs((float) (textLength * sin(diff / 180 * PI)));
                    float x = abs((float) (textLength * cos(diff / 180 * PI)));
                    Point2 textStartPoint = polarToPoint(height, i);
                    float xSign = -1;
                    float ySign = -1;
                    // Left of the top the tangent rises from left to right, and right of it the
                    // tangent falls; the sign picks which, so the path runs left to right and is
                    // centred on the label point.
                    if(i < 90){
                        ySign = 1;
                    }
                    Path mPath = new Path();
                    mPath.moveTo(-textStartPoint.x + xSign * x / 2, -textStartPoint.y + ySign * y / 2);
                    mPath.lineTo(-textStartPoint.x - xSign * x / 2, -textStartPoint.y - ySign * y / 2);
                    canvas.drawTextOnPath(label, mPath, 0, 0, textPaint);
                }
            }
            Point2 stopPoint = polarToPoint(stopRadius, i);
            canvas.drawLine(-stopPoint.x, -stopPoint.y, -startPoint.x, -startPoint.y, tickPaint);
        }
        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(1);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Half-height is viewHeight - 2*centerOffset, which equals width/2, so this is a circle of
        // radius width/2 about the new origin; drawn with useCenter it outlines the half disc
        // including its diameter.
        RectF rectF = new RectF();
        rectF.left = -width / 2f;
        rectF.top = 2 * centerOffset - viewHeight;
        rectF.right = width / 2f;
        rectF.bottom = viewHeight - 2 * centerOffset;
        canvas.drawArc(rectF, 180, 180, true, arcPaint);
        // Short vertical mark at the centre
        canvas.drawLine(0, 0, 0, -tickLength, tickPaint);
        if(pointer != null) {
            canvas.drawLine(0, 0, pointer.x, pointer.y, tickPaint);
        }
        canvas.restore();
        String string = String.valueOf(angle);
        Paint valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(valueColor);
        valuePaint.setTextSize(valueTextSize);
        float length = valuePaint.measureText(string);
        Rect bounds = new Rect();
        valuePaint.getTextBounds(string, 0, string.length(), bounds);
        // Centres the number by its measured width and puts the baseline at three fifths of the
        // height, nudged down by a sixth of the text height; viewHeight*3/5 uses integer division.
        canvas.drawText(string + "\u00b0", width / 2 - length / 2, viewHeight * 3 / 5 + bounds.height() / 6, valuePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE run the same conversion as updatePointer; returning true for every event
        // keeps this view receiving the rest of the gesture.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float eventX = event.getX() - width / 2f;
                float eventY = event.getY();
                // Touches below the centre are clamped onto the diameter, so the needle never
                // points into the lower half.
                if(eventY > viewHeight - centerOffset){
                    eventY = viewHeight - centerOffset;
                }
                eventY -= viewHeight - centerOffset;
                double length = sqrt(eventX * eventX + eventY * eventY);
                pointer = new Point2((float) (eventX / length * radius), (float) (eventY / length * radius));
                // atan gives -90..90; with eventY at most 0, left-side touches give 0..90 and
                // right-side ones -90..0, so adding 180 maps the right side onto 90..180. E.g. dx
                // -100, dy 0 gives 0; dx 100, dy -1 gives about 180; dx 0 divides to -Infinity,
                // atan gives -90, plus 180 is 90.
                angle = (int) round((atan(eventY / eventX) / PI * 180));
                if(eventX >= 0) {
                    angle += 180;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX1 = event.getX() - width / 2f;
                float eventY1 = event.getY();
                if(eventY1 > viewHeight - centerOffset){
                    eventY1 = viewHeight - centerOffset;
                }
                eventY1 -= viewHeight - centerOffset;
                double length1 = sqrt(eventX1 * eventX1 + eventY1 * eventY1);
                pointer = new Point2((float) (eventX1 / length1 * radius), (float) (eventY1 / length1 * radius));
                angle = (int) round((atan(eventY1 / eventX1) / PI * 180));
                if(eventX1 >= 0) {
                    angle += 180;
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Converts degrees to a point with y positive upward from the origin; callers negate both
     * parts to place it on the canvas.
     */
    public final Point2 polarToPoint(float radius, double angle){
        return new Point2((float) (radius * cos(angle / 180 * PI)), (float) (radius * sin(angle / 180 * PI)));
    }

    /**
     * Converts fixed dp sizes to pixels with the default display's metrics, e.g. 15 dp of tick
     * becomes 30 px at density 2.
     */
    public final void initDimens(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, displayMetrics);
        scaleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, displayMetrics);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);
    }

    /**
     * Mutable point; as an inner class each instance keeps a reference to its enclosing gauge.
     */
    public class Point2 {
        public float x, y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }

    /**
     * Does the same conversion as onTouchEvent but from a point in view coordinates; it clamps by
     * writing into the given point's y, so the caller's object is changed.
     */
    public final void updatePointer(Point2 clickedPoint) {
        if(clickedPoint.y > viewHeight - centerOffset) {
            clickedPoint.y = viewHeight - centerOffset;
        }
        float dx = clickedPoint.x - width / 2f;
        float dy = clickedPoint.y - (viewHeight - centerOffset);
        double length = sqrt(dx * dx + dy * dy);
        pointer = new Point2((float) (dx / length * radius), (float) (dy / length * radius));
        angle = (int) round((atan(dy / dx) / PI * 180));
        if(dx >= 0) {
            angle += 180;
        }
        invalidate();
    }

}
