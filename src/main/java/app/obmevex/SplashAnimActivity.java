/*
 * Plays a two-stage crossfade splash and then opens the account module's main activity. onCreate
 * starts the text stage, fading the first view out and the second in; its end logs an event and
 * starts the image stage, fading the second view out and the third in, whose end starts LaunchTask
 * and navigates. Both stages reuse the animatorSet field, and the skip view can navigate at any
 * moment. onStop cancels all animators and drops their listeners, and onRestart replays from the
 * text stage unless navigation has already happened.
 */
package app.obmevex;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.EventLogger2;
import app.account.api.AccountApi;
import app.main.service.launch.LaunchTask;
import app.init.registry.ServiceRegistry;
import app.ui.host.SecureActivity;
import app.tracker.support.LayoutIds;
import app.tracker.support.ViewIds;
import app.main.ui.splash.SplashTimings;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimActivity extends SecureActivity {
   /**
    * Guards navigateNext so the main activity opens at most once even if skip and the animation
    * end both call it.
    */
   public boolean launched;
   public ObjectAnimator fadeOutImage;
   public ObjectAnimator fadeInImage;
   public ObjectAnimator fadeOutText;
   public AnimatorSet animatorSet;
   public ObjectAnimator fadeInText;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Read once when the activity is constructed.
    */
   public final long delayMillis = SplashTimings.Companion.getDuration();
   // each stage waits a third of the splash duration before starting
   public final long stageDelay = delayMillis / 3;

   /**
    * Static helpers called from the anonymous listeners and the skip lambda.
    */
   public static final void runImageAnimation(SplashAnimActivity activity) {
      activity.startImageAnimation();
   }

   public static final void runNavigateNext(SplashAnimActivity activity) {
      activity.navigateNext();
   }

   public static final void onSkipClicked(SplashAnimActivity activity, View view) {
      // Throws if the activity is null; the clicked view is not used.
      Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
      activity.navigateNext();
   }

   /**
    * The target class comes from the AccountApi service at call time; after starting it with one
    * string extra this activity finishes, and launched makes later calls do nothing.
    */
   public final void navigateNext() {
      if (!this.launched) {
         Class target = ServiceRegistry.Companion.get(AccountApi.class).getMainClass();
         Intent intent = new Intent(this, target);
         intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
         this.startActivity(intent);
         this.finish();
         this.launched = true;
      }

   }

   public final void startImageAnimation() {
      // Replaces the text stage's set, which has already ended when its listener calls this
      // method.
      this.animatorSet = new AnimatorSet();
      this.fadeOutImage = ObjectAnimator.ofFloat(this.findView(ViewIds.secondView), StringDecoder.decode(""), new float[]{1.0F, 0.0F});
      ObjectAnimator animator = this.fadeInImage = ObjectAnimator.ofFloat(this.findView(ViewIds.thirdView), StringDecoder.decode(""), new float[]{0.0F, 1.0F});
      AnimatorSet set = this.animatorSet;
      if (set != null) {
         set.playTogether(this.fadeOutImage, animator);
      }

      set = this.animatorSet;
      if (set != null) {
         // Each stage takes stageDelay plus 500 ms; with a 3000 ms duration the delay is 1000 ms,
         // so both stages finish about 3000 ms after onCreate.
         set.setDuration(500L);
      }

      set = this.animatorSet;
      if (set != null) {
         set.setStartDelay(this.stageDelay);
      }

      set = this.animatorSet;
      if (set != null) {
         set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               // LaunchTask starts only when this stage ends naturally; the skip path navigates
               // without starting it.
               ServiceRegistry.Companion.get(LaunchTask.class).start();
               SplashAnimActivity.runNavigateNext(SplashAnimActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
         });
      }

      set = this.animatorSet;
      if (set != null) {
         set.start();
      }

   }

   public final void startTextAnimation() {
      // Logs an event as the text stage begins, before any animation is built.
      EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
      this.animatorSet = new AnimatorSet();
      this.fadeOutText = ObjectAnimator.ofFloat(this.findView(ViewIds.firstView), StringDecoder.decode(""), new float[]{1.0F, 0.0F});
      ObjectAnimator animator = this.fadeInText = ObjectAnimator.ofFloat(this.findView(ViewIds.secondView), StringDecoder.decode(""), new float[]{0.0F, 1.0F});
      AnimatorSet set = this.animatorSet;
      if (set != null) {
         set.playTogether(this.fadeOutText, animator);
      }

      set = this.animatorSet;
      if (set != null) {
         set.setDuration(500L);
      }

      set = this.animatorSet;
      if (set != null) {
         set.setStartDelay(this.stageDelay);
      }

      set = this.animatorSet;
      if (set != null) {
         set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               // Logs a second event at the end of the text stage, just before the image stage is
               // built and started.
               EventLogger2.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
               SplashAnimActivity.runImageAnimation(SplashAnimActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
         });
      }

      set = this.animatorSet;
      if (set != null) {
         set.start();
      }

   }

   /**
    * Same caching as in the splash screen: only found views are stored, keyed by id.
    */
   public View findView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(LayoutIds.activitySplashAnim);
      this.startTextAnimation();
      // The skip listener is attached after the first stage has started, so a tap can cut the
      // sequence short at any point.
      this.findView(ViewIds.skipText).setOnClickListener(view -> onSkipClicked(this, view));
   }

   @Override
   public void onRestart() {
      super.onRestart();
      // Once navigation has happened the activity is finishing, so the sequence is replayed only
      // before that point.
      if (!this.launched) {
         this.startTextAnimation();
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      // Each stage animator is cancelled individually as well as through the set.
      ObjectAnimator animator = this.fadeOutText;
      if (animator != null) {
         animator.cancel();
      }

      animator = this.fadeInText;
      if (animator != null) {
         animator.cancel();
      }

      animator = this.fadeOutImage;
      if (animator != null) {
         animator.cancel();
      }

      animator = this.fadeInImage;
      if (animator != null) {
         animator.cancel();
      }

      AnimatorSet set = this.animatorSet;
      if (set != null) {
         // stopping ends the animation without running the next stage; onRestart starts it again
         set.removeAllListeners();
         set.pause();
      }

      set = this.animatorSet;
      if (set != null) {
         // With listeners already removed, neither cancel nor end reaches onAnimationEnd, so no
         // stage advances and nothing navigates.
         set.cancel();
      }

      set = this.animatorSet;
      if (set != null) {
         set.end();
      }

      // Drops the stopped set; both stage methods always build a new one, so a restart begins
      // clean.
      this.animatorSet = null;
   }
}
