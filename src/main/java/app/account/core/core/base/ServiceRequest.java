/*
 * Callback that receives a result code and a Bundle carrying the result data.
 */
package app.account.core.core.base;

import android.os.Bundle;

public interface ServiceRequest {

    void onResponse(int resultCode, Bundle result);

}
