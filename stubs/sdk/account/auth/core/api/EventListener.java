// Stand-in for the account SDK's event listener (the SDK is not served).
package sdk.account.auth.core.api;

import android.content.Context;

public interface EventListener {
    void onEvent(Context context, int event, String msg);
}
