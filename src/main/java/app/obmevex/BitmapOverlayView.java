/*
 * Draws a background bitmap at the view's top-left and, once a position is set, a thumb bitmap
 * shifted by that position. init() decodes both bitmaps from resources and derives their half
 * widths and a centring point. onMeasure sizes the view to the background unless the parent fixes
 * the size.
 */
package app.obmevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ids.LayoutIds;

public class BitmapOverlayView extends View {
  public Bitmap background;
  public Bitmap thumb;
  public float halfBackgroundWidth;
  public float halfThumbWidth;
  public Paint paint;
  /**
   * Top-left of a thumb centred on the background: half background width minus half thumb width,
   * used for both x and y. A 200-px background and a 40-px thumb give (80, 80).
   */
  public PointF origin;
  /**
   * Nothing in this class assigns it; while it is null only the background is drawn.
   */
  public PointF position;
  
  public BitmapOverlayView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public BitmapOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.halfBackgroundWidth = 0.0F;
    this.paint = new Paint();
    this.origin = new PointF();
    this.init(context);
  }
  
  public final void init(Context context) {
    this.background = BitmapFactory.decodeResource(context.getResources(), LayoutIds.background);
    this.thumb = BitmapFactory.decodeResource(context.getResources(),
        LayoutIds.thumb);
    // The width is halved as an int before the cast, so a 201-px bitmap gives 100.0, not 100.5.
    this.halfBackgroundWidth = (float)(this.background.getWidth() / 2);
    this.halfThumbWidth = (float)(this.thumb.getWidth() / 2);
    this.origin.set(this.halfBackgroundWidth - this.halfThumbWidth
        , this.halfBackgroundWidth - this.halfThumbWidth);
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawBitmap(this.background, 0.0F, 0.0F, this.paint);
    if (this.position != null) {
      canvas.save();
      // save/restore confines this translate to the thumb.
      canvas.translate(this.position.x, this.position.y);
      canvas.drawBitmap(this.thumb, 0.0F, 0.0F, this.paint);
      canvas.restore();
    }
    
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec,
      int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int width;
    int height;
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else {
      // Under both AT_MOST and UNSPECIFIED the size is the background plus padding, without
      // applying the parent's limit.
      width = this.getPaddingLeft() + this.background.getWidth() + this
          .getPaddingRight();
    }
    
    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else {
      height = this.getPaddingBottom() + this.background.getHeight() + this.getPaddingTop();
    }
    
    this.setMeasuredDimension(width, height);
  }
}
