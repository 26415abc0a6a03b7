/*
 * Clips an image view's drawing to a rounded rectangle, built from either one uniform radius or
 * four per-corner radii read from XML attributes. readAttributes fills the radii array in the
 * order Path.addRoundRect expects, and the corner setters keep that array in step. onSizeChanged
 * rebuilds the bounds rect. onDraw rebuilds the path from the rect and radii and then lets the
 * image draw inside the clip.
 */
package app.obmevex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.pager.internal.ServiceRequest;
import app.tracker.support.util.StringDecoder;

final public class RoundedImageView extends AppCompatImageView {
  public RectF rect;
  public final Path path;
  /**
   * Eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left, the order
   * Path.addRoundRect uses; that is why bottom-right sits at 4 and 5.
   */
  public final float[] radii;
  public float radius;
  public float leftTopRadius;
  public float rightTopRadius;
  public float leftBottomRadius;
  public float rightBottomRadius;
  
  static {
    new ConstructorMarker((DefaultConstructorMarker) null);
  }
  
  /**
   * None of the setters invalidate, so a change appears only on the next draw; a nonzero radius
   * overrides every per-corner value.
   */
  public final void setRadius(float value) {
    this.radius = value;
  }
  
  public final void setLeftTopRadius(float value) {
    this.leftTopRadius = value;
    float radiusX = value;
    float radiusY = value;
    this.radii[0] = radiusX;
    this.radii[1] = radiusY;
  }
  
  public final void setRightTopRadius(float value) {
    this.rightTopRadius = value;
    float radiusX = value;
    float radiusY = value;
    this.radii[2] = radiusX;
    this.radii[3] = radiusY;
  }
  
  public final void setLeftBottomRadius(float value) {
    this.leftBottomRadius = value;
    float radiusX = value;
    float radiusY = value;
    this.radii[6] = radiusX;
    this.radii[7] = radiusY;
  }
  
  public final void setRightBottomRadius(float value) {
    this.rightBottomRadius = value;
    float radiusX = value;
    float radiusY = value;
    this.radii[4] = radiusX;
    this.radii[5] = radiusY;
  }
  
  public RoundedImageView(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs and forces defStyleAttr to 0 in the synthetic constructor below.
    this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("GlwsTBxLNg=="));
  }
  
  public RoundedImageView(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("GlwsTBxLNg=="));
    new LinkedHashMap();
    this.rect = new RectF();
    this.path = new Path();
    this.radii = new float[8];
    // This must run after radii is allocated, because it writes into the array.
    readAttributes(attrs);
  }
  
  /* synthetic */ public RoundedImageView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes,
      DefaultConstructorMarker marker) {
    this(context, (defStyleRes & 2) != 0 ? (AttributeSet)null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
  }
  
  @Override
  public void onSizeChanged(int w, int h,
      int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Covers the whole view and ignores padding; it stays an empty rect until the first size
    // change.
    this.rect = new RectF(0.0F, 0.0F, (float)w, (float)h);
  }
  
  @Override
  public void onDraw(Canvas canvas) {
    Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode("GlIsThhA"));
    // With no drawable there is no image to clip, so the image drawing step is skipped.
    if (this.getDrawable() == null) {
      return;
    }
    this.path.reset();
    // Any nonzero radius wins: radius 12 with per-corner values of 4 gives four 12-px corners, and
    // only a radius of 0 falls back to radii.
    if (this.radius != 0.0F) {
      this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
    } else {
      this.path.addRoundRect(this.rect, this.radii, Path.Direction.CW);
    }
    
    // The clip is set before super.onDraw so the image is cut to the path; the earlier reset keeps
    // shapes from past draws from adding up.
    canvas.clipPath(this.path);
    super.onDraw(canvas);
  }
  
  public final void readAttributes(AttributeSet attrs) {
    TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, ServiceRequest.styleable);
    Intrinsics.checkNotNull(attributes, StringDecoder.decode("GlwsTBxLNhYWUTZZEF0RTABfJ1w4RzZKm7PkXRhRLl1XcC1VFGEtTRdXC1UYVCduEFY1EQ=="));
    TypedArray it = attributes;
    // Each size defaults to 0, so a missing attribute gives a square corner.
    this.radius = it.getDimension(ServiceRequest.radius, 0.0F);
    this.leftTopRadius = it.getDimension(ServiceRequest.leftTopRadius, 0.0F);
    this.rightTopRadius = it.getDimension(ServiceRequest.rightTopRadius, 0.0F);
    this.leftBottomRadius = it.getDimension(ServiceRequest.leftBottomRadius, 0.0F);
    this.rightBottomRadius = it.getDimension(ServiceRequest.rightBottomRadius, 0.0F);
    this.radii[0] = this.radii[1] = this.leftTopRadius;
    this.radii[2] = this.radii[3] = this.rightTopRadius;
    this.radii[4] = this.radii[5] = this.rightBottomRadius;
    this.radii[6] = this.radii[7] = this.leftBottomRadius;
    it.recycle();
  }
  
  public static final class ConstructorMarker {
    public ConstructorMarker() {
    }
    
    public /* synthetic */ ConstructorMarker(DefaultConstructorMarker marker) {
      this();
    }
  }
}
