// Stand-in for the sign-in SDK's account part API (org.n.account.parts.api, not served): only the members the app calls.
package org.n.account.parts.api;

import android.content.res.Resources;

public interface AccountPartApi {
    boolean checkLocaleAndUpdate(Resources resources);

    String composeCookieWithSession(String session) throws AuthFailure;

    String getAppId();

    Account getCurrentAccount();

    boolean isLogined();

    void registerGuest(RegisterCallback callback);

    boolean windowIsTranslucent();
}
