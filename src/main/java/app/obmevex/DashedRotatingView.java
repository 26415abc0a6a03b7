/*
 * Draws two axis lines that cross at an origin shifted by offsetX and offsetY, plus a dashed line
 * through that origin rotated by degree. The constructor reads the offsets and the colour from XML
 * attributes before it builds both paints, so the paints start with the attribute colour.
 * onMeasure records the content size that onDraw uses for the axis length and for the size of the
 * rotated line. setColor and setDegree change the look and request a redraw.
 */
package app.obmevex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ids.AttrIds2;

public class DashedRotatingView extends View {
  
  public Paint dashPaint;
  public Paint axisPaint;
  
  public float degree;
  
  // 坐标原点的偏移
  public int offsetX;
  public int offsetY;
  // 线条的颜色
  public int color = Color.BLUE;
  /**
   * Size inside the padding, set at the end of onMeasure; it is 0 until the first measure pass.
   */
  public int contentWidth;
  public int contentHeight;
  
  public DashedRotatingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public DashedRotatingView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr, 0);
    initPaints();
  }
  
  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // 平移画布为原点
    canvas.translate(offsetX, offsetY);
    // 底线
    canvas.drawLine(-offsetX, 0, contentWidth, 0, axisPaint);
    // 竖线
    canvas.drawLine(0, -offsetY, 0, contentHeight, axisPaint);
    // The side is the content diagonal, so the line fits at any angle: 300 by 400 gives 500, and
    // the line runs from -250 to 250 around the bitmap centre.
    int side = (int) Math.sqrt(contentWidth * contentWidth + contentHeight * contentHeight);
    // An empty content area gives a side of 0, which createBitmap rejects, so nothing more is drawn.
    if (side <= 0) {
      return;
    }
    // A new bitmap is made on every draw.
    Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bitmap);
    // Moving to the bitmap centre makes rotate() turn the line about its midpoint; drawing the
    // bitmap at -side/2 then puts that midpoint on the shifted origin.
    c.translate(side / 2, side / 2);
    c.rotate(degree);
    c.drawLine(-side / 2, 0, side / 2, 0, dashPaint);
    canvas.drawBitmap(bitmap, -side / 2, -side / 2, null);
  }
  
  @Override public void onMeasure(int widthMeasureSpec,
      int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    int width;
    int height;
    //wrap_content
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else {
      // Uses the content size from the previous measure pass (0 before any pass) plus padding,
      // clamped to the parent's limit under AT_MOST.
      width = getPaddingLeft() + contentWidth + getPaddingRight();
      if (widthMode == MeasureSpec.AT_MOST) {
        width = Math.min(width, widthSize);
      }
    }
    
    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else {
      height = getPaddingTop() + contentHeight + getPaddingBottom();
      if (heightMode == MeasureSpec.AT_MOST) {
        height = Math.min(height, heightSize);
      }
    }
    setMeasuredDimension(width, height);
    // Recomputed from the final size, so onDraw and the next measure pass see the area inside the
    // padding.
    contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
  }
  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////   行为函数   ///////////////////////////////////
  /**
   * 设置线条颜色
   */
  public void setColor(int color) {
    // Both paints share one colour; invalidate() schedules the redraw.
    this.color = color;
    dashPaint.setColor(color);
    axisPaint.setColor(color);
    invalidate();
  }
  
  /**
   * 设置角度的值
   */
  public void setDegree(float degree) {
    // Canvas.rotate takes degrees, and positive values turn clockwise; the new value takes effect
    // on the next onDraw.
    this.degree = degree;
    invalidate();
  }
  /////////////////////////////////////////////////////////////////////////////
  ////////////////////////////   实现细节   ///////////////////////////////////
  
  public final void initPaints() {
    // 虚线
    dashPaint = new Paint();
    dashPaint.setAntiAlias(true);
    dashPaint.setStyle(Paint.Style.STROKE);
    dashPaint.setStrokeWidth(5);
    // 创建路径效果
    PathEffect pathEffect = new DashPathEffect(new float[]{45, 20}, 0);
    dashPaint.setPathEffect(pathEffect);
    axisPaint = new Paint();
    axisPaint.setAntiAlias(true);
    axisPaint.setStyle(Paint.Style.STROKE);
    axisPaint.setStrokeWidth(5);
    dashPaint.setColor(color);
    axisPaint.setColor(color);
  }
  
  public final void readAttributes(Context context,
      AttributeSet attrs, int defAttr, int defStyleAttr) {
    // The parameter named defAttr fills the default-style-attribute slot and defStyleAttr fills
    // the default-style-resource slot; the constructor passes 0 for the latter.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds2.styleable, defAttr, defStyleAttr);
    int defaultColor = Color.parseColor("#333333");
    //  坐标 X Y地址
    offsetX = typedArray.getDimensionPixelSize(AttrIds2.offsetX, 0);
    offsetY = typedArray.getDimensionPixelSize(AttrIds2.offsetY, 0);
    // 颜色
    color = typedArray.getColor(AttrIds2.color, defaultColor);
    // The TypedArray is recycled after the last read.
    typedArray.recycle();
  }
}
