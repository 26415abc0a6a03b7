/*
 * Provides a lock backed by a FileLock on the file named by parent and name. The constructor
 * creates the file and opens a write channel. acquire takes the lock without blocking, releaseLock
 * drops it, and destroy releases, closes and deletes the file, after which acquire returns false.
 */
package app.image2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import app.common.io.FileUtils;
import app.util.io.IoUtils;

/** 以文件 {@link FileLock} 实现的锁。 */
public final class FileLocker
{
  public File file;
  public FileLock lock;
  public FileChannel channel;
  public FileOutputStream stream;
  
  public FileLocker(final Context context, final String parent, final String name) {
    try {
      // The assignment inside the condition sets file before the existence check.
      if (!(this.file = new File(parent, name)).exists()) {
        FileUtils.prepareFile(this.file);
        this.file.createNewFile();
      }
      // Opening with append false truncates the file; a failure here leaves channel null, so
      // acquire reports false.
      this.stream = new FileOutputStream(this.file, false);
      this.channel = this.stream.getChannel();
    }
    catch (Throwable t) {}
  }
  
  public final void close() {
    if (this.channel != null) {
      IoUtils.closeQuietly(this.channel);
      this.channel = null;
    }
    if (this.stream != null) {
      IoUtils.closeQuietly(this.stream);
      this.stream = null;
    }
  }
  
  public final synchronized boolean acquire() {
    try {
      if (this.file == null) {
        return false;
      }
      // A still-valid lock held by this instance is reported as held without locking again.
      if (this.lock != null && this.lock.isValid()) {
        return true;
      }
      if (this.channel == null) {
        return false;
      }
      // tryLock returns null when another process holds the lock; an overlapping lock in this JVM
      // throws, which is caught below and returns false.
      this.lock = this.channel.tryLock();
      return this.lock != null;
    }
    catch (Throwable ignored) {
      return false;
    }
  }
  
  public final void releaseLock() {
    if (this.lock != null) {
      try {
        this.lock.release();
        // The reference is cleared only after release succeeds.
        this.lock = null;
      }
      catch (Throwable t) {}
    }
  }
  
  public final synchronized void destroy() {
    this.releaseLock();
    this.close();
    if (this.file != null && this.file.exists()) {
      this.file.delete();
    }
    this.file = null;
  }
}
