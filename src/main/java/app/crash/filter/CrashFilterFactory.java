/*
 * Supplies the filter used by default, and each call returns a new DefaultCrashFilter.
 */
package app.crash.filter;

public class CrashFilterFactory {

  public static CrashFilter create() {
    return new DefaultCrashFilter();
  }
}
