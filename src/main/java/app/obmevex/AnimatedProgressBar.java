/*
 * Animates a ProgressBar's progress with a ValueAnimator that start() builds, and keeps a small
 * state code that pause() and resume() check before acting. The animator's update listener pushes
 * each animated int into the bar and into animatedProgress. Its start and resume listeners set
 * state to running, and its end listener sets it to idle and also runs the caller's callback.
 * stop() and reset() cancel the current animator and drop it, and reset() also sets the bar to 0.
 */
package app.obmevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.tracker.support.util.StringDecoder;

public final class AnimatedProgressBar extends ProgressBar {
  /**
   * Null before start() runs and again after stop() or reset(); each method checks it before use.
   */
  public ValueAnimator animator;
  // 0 = idle, 1 = running, 2 = paused
  public int state;
  /**
   * Last value written by the update listener; reset() leaves it unchanged, so afterwards it can
   * differ from the bar's progress of 0.
   */
  public int animatedProgress;
  static {
    new ConstructorMarker((DefaultConstructorMarker) null);
  }
  
  public AnimatedProgressBar(Context context, AttributeSet attrs) {
    // Passes mask 4 to the synthetic constructor: 4 & 2 is 0, so attrs is kept, and 4 & 4 is
    // nonzero, so defStyleAttr becomes 0.
    this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("GlwsTBxLNg=="));
  }
  
  public AnimatedProgressBar(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("GlwsTBxLNg=="));
    new LinkedHashMap();
  }
  
  /* synthetic */ public AnimatedProgressBar(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes,
      DefaultConstructorMarker marker) {
    // Each set bit in the mask swaps one argument for its default: bit 2 turns attrs into null and
    // bit 4 turns defStyleAttr into 0. The int named defStyleRes is this mask, not a style
    // resource.
    this(context, (defStyleRes & 2) != 0 ? (AttributeSet)null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
  }
  
  public final void start(long duration, Function0<Unit> callback) {
    ValueAnimator current;
    if (this.animator != null) {
      current = this.animator;
      if (current != null) {
        // Cancelling a started animator also fires its onAnimationEnd, so the old callback runs
        // and state drops to 0 before the new animator is built.
        current.cancel();
      }
    }
    // Only one target value is given, so the animator runs toward 100 over the given duration.
    this.animator = ValueAnimator.ofInt(new int[]{100});
    current = this.animator;
    if (current != null) {
      current.setDuration(duration);
    }
    current = this.animator;
    if (current != null) {
      // Each frame goes through the static onAnimationUpdate, which writes the value into the bar.
      current.addUpdateListener((animation) -> {
        onAnimationUpdate(this, animation);
      });
      current = this.animator;
      if (current != null) {
        current.addListener((new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            setState(AnimatedProgressBar.this, 1);
          }
          
          @Override
          public void onAnimationEnd(Animator animation) {
            // The callback may be null. End also fires on cancel, so stop(), reset() or a new
            // start() call runs it too.
            if (callback != null) {
              callback.invoke();
            }
            
            setState(AnimatedProgressBar.this, 0);
          }
          
          // With no pause override, state 2 is set only by pause() itself; this puts state back to
          // 1 when the animator resumes.
          @Override
          public void onAnimationResume(Animator animation) {
            super.onAnimationResume(animation);
            setState(AnimatedProgressBar.this, 1);
          }
        }));
      }
    }
    
    current = this.animator;
    if (current != null) {
      current.start();
    }
    
  }
  
  public static final void onAnimationUpdate(AnimatedProgressBar view, ValueAnimator animation) {
    Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode("DVsrS10D"));
    Object value = animation.getAnimatedValue();
    // A null animated value raises an exception here instead of failing during unboxing.
    if (value == null) {
      throw new NullPointerException(StringDecoder.decode("F0YuVFlQI1YXXDYYG1ZiWxhANhgNXGJWFl1vVgxfLhgNSjJdWVgtTBVaLBYwXTY="));
    } else {
      int progress = (Integer)value;
      // API 24 added the two-argument setProgress, which animates the bar between values; older
      // versions jump straight to the value.
      if (Build.VERSION.SDK_INT >= 24) {
        view.setProgress(progress, true);
      } else {
        view.setProgress(progress);
      }
      
      view.animatedProgress = progress;
    }
  }
  

  public static final void setState(AnimatedProgressBar view, int state) {
    view.state = state;
  }
  
  public final void reset() {
    this.state = 0;
    // Unlike stop(), this also clears the visible bar to 0.
    setProgress(0);
    if (this.animator != null) {
      ValueAnimator current = this.animator;
      if (current != null) {
        current.cancel();
      }
    }
    
    this.animator = (ValueAnimator)null;
  }
  
  public final void stop() {
    // State is set to 0 before the cancel, and the end listener then sets 0 again and runs the
    // callback.
    this.state = 0;
    if (this.animator != null) {
      ValueAnimator current = this.animator;
      if (current != null) {
        current.cancel();
      }
    }
    
    this.animator = (ValueAnimator)null;
  }
  
  public final void resume() {
    // Only a paused bar resumes; in any other state the call does nothing.
    if (this.state == 2) {
      this.state = 1;
      if (this.animator != null) {
        ValueAnimator current = this.animator;
        if (current != null) {
          current.resume();
        }
      }
    }
    
  }
  
  public final void pause() {
    // Only a running bar pauses, so a second pause() or a pause() before start() does nothing.
    if (this.state == 1) {
      this.state = 2;
      if (this.animator != null) {
        ValueAnimator current = this.animator;
        if (current != null) {
          current.pause();
        }
      }
    }
    
  }
  
  /**
   * Holds no state; the constructor that takes a DefaultConstructorMarker only forwards to the
   * empty one.
   */
  public static final class ConstructorMarker {
    public ConstructorMarker() {
    }
    
    public /* synthetic */ ConstructorMarker(DefaultConstructorMarker marker) {
      this();
    }
  }
}
