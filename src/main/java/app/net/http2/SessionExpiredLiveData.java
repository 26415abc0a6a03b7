/*
 * Process-wide LiveData that JsonRequest posts true to when a reply carries code 44007.
 */
package app.net.http2;

import androidx.lifecycle.MutableLiveData;

public final class SessionExpiredLiveData extends MutableLiveData<Boolean> {
  public static final SessionExpiredLiveData instance;

  static {
    instance = new SessionExpiredLiveData();
  }
}
