/*
 * Fills the whole view with a mask colour, draws a tips bitmap on it and punches a transparent
 * rounded square through both, all placed relative to the view centre. The constructor sets up the
 * fill paint and decodes the bitmap. onMeasure records the size, onSizeChanged rescales the bitmap
 * to that width, and onDraw paints background, tips and cutout in that order on one offscreen
 * layer.
 */
package app.obmevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import app.resources2.DrawableRes2;
import app.resources2.CacheUtil;

public final class QrCodeTipsView extends View {

    public int viewWidth;
    public int viewHeight;
    public Paint paint;
    public Bitmap qrCodeTipsBackground;

    public QrCodeTipsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QrCodeTipsView(Context context, AttributeSet attributeSet,
                              int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        new LinkedHashMap();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, CacheUtil.qrCodeMask));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 480;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        qrCodeTipsBackground = BitmapFactory.decodeResource(context.getResources(),
                DrawableRes2.qrCodeTipsBackground, options);
    }

    public final Paint getPaint() {
        return paint;
    }

    public final Bitmap getQrCodeTipsBackground() {
        return qrCodeTipsBackground;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    @Override
    public void onDraw(Canvas view) {
        super.onDraw(view);
        // Drawing into a saved layer lets the CLEAR mode in drawCutout erase only the mask and
        // tips drawn here, so content behind the view shows through the hole.
        if (view != null) {
            // 31 saves all layer flags
            view.saveLayer(0F, 0F,
                    viewWidth, viewHeight,
                    (Paint) null, 31);
        }
        // Order matters here: the cutout must come last so it clears pixels already laid down by
        // the background and tips.
        drawBackground(view);
        drawTips(view);
        drawCutout(view);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the raw MeasureSpec sizes, not the measured dimensions, and they feed every
        // positioning calculation in this view.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int int1, int int2, int int3, int int4) {
        super.onSizeChanged(int1, int2, int3, int4);
        // The tips bitmap becomes a square 78% of the recorded width, so a width of 1000 gives 780
        // by 780; each size change rescales whatever bitmap is currently held.
        double doubleSize = viewWidth * 0.78;
        Bitmap bitmap = qrCodeTipsBackground;
        qrCodeTipsBackground = (bitmap != null ? scaleBitmap(bitmap,
                (int) doubleSize, (int) doubleSize) : null);
    }

    public final void setPaint(Paint p) {
        paint = p;
    }

    public final void setQrCodeTipsBackground(Bitmap qrCodeTipsBackground) {
        this.qrCodeTipsBackground = qrCodeTipsBackground;
    }

    public final void setViewHeight(int i) {
        viewHeight = i;
    }

    public final void setViewWidth(int i) {
        viewWidth = i;
    }

    // Clears a rounded square below the tips bitmap so the content behind shows through
    public final void drawCutout(Canvas view) {
        Bitmap bitmap = qrCodeTipsBackground;
        if (bitmap != null) {
            // For a 1000 by 2000 view with a 780 bitmap, the cutout is 700 wide at left 500 - 350
            // = 150 and top 1000 - 390 - 100 + 40 = 550, which puts it 40 pixels inside the left
            // and top edges of the bitmap as drawTips places it.
            float cutoutSize = (bitmap.getWidth() - 0x50);
            float left = (viewWidth / 2 - cutoutSize / 0x02);
            float top = (viewHeight / 2 - bitmap.getHeight() / 0x02) - 0x64 + 0x28;
            RectF rectF = new RectF(left, top, left + cutoutSize, top + cutoutSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (view != null) {
                view.drawRoundRect(rectF, 20F, 20F, paint);
            }
            // The xfermode is reset because the same paint fills the background on the next draw.
            paint.setXfermode(null);
        }
    }

    /**
     * The first int is the target width and the second the target height; the matrix scales each
     * axis by target over source size, so the source is stretched to fill the new ARGB_8888 bitmap
     * exactly.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int height,
                                       int width) {
        int heightInt = bitmap.getWidth();
        int widthInt = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((height * 1.0F) / heightInt, (width * 1.0F) / widthInt, 0F, 0F);
        Bitmap scaled = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return scaled;
    }

    public final void drawBackground(Canvas view) {
        RectF rect = new RectF(0F, 0F, viewWidth, viewHeight);
        if (view != null) {
            view.drawRect(rect, paint);
        }
    }

    public final void drawTips(Canvas view) {
        Bitmap bitmap = qrCodeTipsBackground;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int left = viewWidth / 2 - width / 2;
            // The bitmap is centred on both axes using its width, which equals its height after
            // onSizeChanged, then lifted 100 pixels; a 1000 by 2000 view and a 780 bitmap give
            // left 110 and top 510.
            int top = viewHeight / 2 - width / 2 - 0x64;
            if (view != null) {
                view.drawBitmap(bitmap, left, top, paint);
            }
        }
    }
}
