/*
 * Holds a process-wide manager with a string-keyed map of download workers and a four-thread pool.
 * The pool's queue is a PriorityBlockingQueue, so queued tasks run in priority order and must be
 * Comparable. InstanceHolder.getInstance creates the shared instance lazily, locking on
 * instanceLock.
 */
package app.download;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskManager {
   public static TaskManager instance;
   public static final TaskManager.InstanceHolder holder = new TaskManager.InstanceHolder((byte) 0);
   public static final Object instanceLock = new Object();
   public static final Object secondaryLock = new Object();

   public final HashMap<String, DownloadWorker> workers = new HashMap<>();
   /**
    * Core and maximum size are both 4, so the pool never grows past four threads and later work
    * waits in the priority queue.
    */
   public final ThreadPoolExecutor executor = new ShadowThreadPoolExecutor(
      4, 4, 1L, TimeUnit.SECONDS, new PriorityBlockingQueue(), "\u200bcloud.bf", true);

   public TaskManager() {
   }

   public TaskManager(byte unused) {
      this();
   }

   public static final Object getLock() {
      return instanceLock;
   }

   public static final TaskManager getInstance() {
      return instance;
   }

   public static final void setInstance(TaskManager manager) {
      instance = manager;
   }

   public static final class InstanceHolder {
      public InstanceHolder() {
      }

      public InstanceHolder(byte unused) {
         this();
      }

      // Lazily creates the shared instance with double-checked locking.
      public static TaskManager getInstance() {
         // The first check avoids taking the lock once the instance exists. The second check, made
         // under the lock, stops two racing threads from each creating one.
         if (TaskManager.getInstance() == null) {
            synchronized (TaskManager.getLock()) {
               if (TaskManager.getInstance() == null) {
                  TaskManager.setInstance(new TaskManager((byte) 0));
               }

               Unit result = Unit.INSTANCE;
            }
         }

         TaskManager manager = TaskManager.getInstance();
         // If the instance is null at this point, Intrinsics throws a NullPointerException instead
         // of returning null.
         if (manager == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         return manager;
      }
   }
}
