/*
 * Read-only view of a crash that exposes the exception class names that filters match against.
 */
package app.crash.filter;

import androidx.annotation.NonNull;

import java.util.List;

public interface CrashDetails {

  @NonNull
  List<String> getExceptionClasses();
}
