// Stand-in for the account SDK's result callback (the SDK is not served).
package sdk.account.auth.core.api;

import android.os.Bundle;

public interface LoginCallback {
    void onResult(int code, Bundle data);
}
