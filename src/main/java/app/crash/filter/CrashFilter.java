/*
 * Contract for choosing crash files and matching crashes, and both methods may be called from any
 * thread.
 */
package app.crash.filter;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public interface CrashFilter {

  @AnyThread
  boolean accept(@NonNull InputStream fileStream, @Nullable String fileName);

  @AnyThread
  boolean matches(@NonNull CrashDetails crashDetails);
}
