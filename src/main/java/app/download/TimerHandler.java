/*
 * Runs throttled tasks periodically on a dedicated looper thread until a deadline. Factory.create
 * starts a handler thread and builds the handler with an absolute elapsed-realtime deadline, and
 * the constructor posts the first timer message (what 6) after one second. After the deadline, a
 * timer message may give the RemoteConfigLoader a final run and then quits the looper. Before it,
 * the message reports the tick, runs the due tasks and re-posts itself after currentDelay. The
 * delay grows by 200 ms after each busy tick and returns to baseInterval after an idle one.
 */
package app.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import cloud.JobCallback;

import app.cache.config.sync.ThrottledTask;
import app.config.remote.RemoteSyncState;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

public final class TimerHandler extends Handler {
   public final ThrottledTask[] tasks;
   /**
    * This is an absolute SystemClock.elapsedRealtime value in milliseconds, not a duration.
    */
   public final long deadline;
   public final long baseInterval;
   /**
    * The delay before the next tick starts at baseInterval and is changed only in handleMessage.
    */
   public long currentDelay;
   public static final TimerHandler.Factory factory = new TimerHandler.Factory((byte) 0);

   public TimerHandler(Looper looper, ThrottledTask[] tasks, long deadline, long baseInterval) {
      super(looper);
      this.tasks = tasks;
      this.deadline = deadline;
      this.baseInterval = baseInterval;
      this.currentDelay = baseInterval;
      SystemClock.elapsedRealtime();
      // The first tick fires after a fixed 1000 ms, not after baseInterval.
      this.sendMessageDelayed(this.obtainMessage(6, JobCallback.MSG_TIMER), 1000L);
   }

   public TimerHandler(Looper looper, ThrottledTask[] tasks, long deadline, long baseInterval, byte unused) {
      this(looper, tasks, deadline, baseInterval);
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      // Messages with any other code are ignored and do not re-post the timer.
      if (what == 6) {
         if (SystemClock.elapsedRealtime() > this.deadline) {
            // Past the deadline: hand the callback to the remote loader if needed, then stop.
            this.removeMessages(6);
            ThrottledTask[] allTasks = this.tasks;
            int length = allTasks.length;

            for (int index = 0; index < length; index++) {
               ThrottledTask task = allTasks[index];
               boolean isLoader;
               if (task instanceof RemoteConfigLoader) {
                  isLoader = true;
               } else {
                  isLoader = false;
               }

               if (isLoader) {
                  // Only the first RemoteConfigLoader in the array is considered; the break ends
                  // the scan whether or not it ran.
                  if (task != null && RemoteSyncState.getState() == -2) {
                     Object obj = message.obj;
                     JobCallback callback;
                     if (obj instanceof JobCallback) {
                        callback = (JobCallback)obj;
                     } else {
                        callback = null;
                     }

                     if (callback != null) {
                        task.run(new ThrottledTask.CallbackHolder(callback));
                     }
                  }
                  break;
               }
            }

            // Quitting ends the handler thread and drops any messages still queued, and the return
            // keeps the timer from being re-posted.
            this.getLooper().quit();
            return;
         } else {
            Object obj = message.obj;
            JobCallback callback;
            if (obj instanceof JobCallback) {
               callback = (JobCallback)obj;
            } else {
               callback = null;
            }

            // A message without a JobCallback skips this work but is still re-posted with the
            // unchanged delay.
            if (callback != null) {
               Notifier notifier = Notifier.instance;
               Bundle bundle = new Bundle();
               bundle.putString("action_s", "C_SY");
               bundle.putString("flag_s", callback.toString());
               Notifier.report(bundle);
               // With resetTasks set, reset is called on every task before any task is checked.
               if (callback.resetTasks) {
                  this.flushTasks();
               }

               ThrottledTask[] allTasks = this.tasks;
               int length = allTasks.length;
               boolean ran = false;

               for (int index = 0; index < length; index++) {
                  ThrottledTask task = allTasks[index];
                  // Disabled tasks and tasks already started are skipped, and they do not count as
                  // activity.
                  if (task.isEnabled() && !task.started) {
                     boolean due = callback.forceRun || task.isDue();
                     // A RemoteConfigLoader is never run directly here. It triggers
                     // RemoteSyncState instead and counts as activity even when it is not due.
                     if (task instanceof RemoteConfigLoader) {
                        RemoteSyncState.trigger();
                     } else {
                        if (!due) {
                           continue;
                        }

                        // Other tasks run only when they are due or the callback forces a run.
                        task.run(new ThrottledTask.CallbackHolder(callback));
                     }

                     ran = true;
                  }
               }

               // Back off while tasks keep running, otherwise return to the base interval.
               if (ran) {
                  // For example, with baseInterval 1000, three busy ticks give delays of 1200,
                  // 1400 and 1600, and one idle tick resets the delay to 1000.
                  this.currentDelay += 200L;
               } else {
                  this.currentDelay = this.baseInterval;
               }
            }
         }

         // Every timer message before the deadline reaches this point, so the loop continues until
         // the deadline passes.
         this.sendMessageDelayed(this.obtainMessage(6, JobCallback.MSG_TIMER), this.currentDelay);
      }

   }

   /**
    * Calls reset on each task in array order.
    */
   public final void flushTasks() {
      ThrottledTask[] allTasks = this.tasks;
      int length = allTasks.length;

      for (int index = 0; index < length; index++) {
         allTasks[index].reset();
      }

   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(byte unused) {
         this();
      }

      /**
       * timeoutMillis is relative and is added to the current elapsed realtime to form the
       * deadline. The thread is started before getLooper, which waits until the looper is ready.
       */
      public static TimerHandler create(String name, ThrottledTask[] tasks, long timeoutMillis, long baseInterval) {
         ShadowHandlerThread thread = new ShadowHandlerThread(name, "\u200bcloud.ae$a");
         ShadowThread.setThreadName(thread, "\u200bcloud.ae$a");
         thread.start();
         return new TimerHandler(thread.getLooper(), tasks, SystemClock.elapsedRealtime() + timeoutMillis, baseInterval, (byte)0);
      }
   }
}
