// Stand-in for the account SDK's host adapter (the SDK is not served): what the app tells the SDK about itself.
package sdk.account.auth.core.api;

import android.os.Bundle;

public interface Adapter {
    String getAppId();
    String getChannelId();
    String getHost();
    Bundle getExtras();
    String getToken();
    int getType();
    String getSubType();
    int[] getCodes();
    String getSecret();
    boolean isDebug();
}
