package app.broadcast;

import android.content.Context;
import android.os.Bundle;

import app.core.AppSdk;

/** Main process only: reports each new OAID, which the ad requests carry. */
public class AdLoader extends AgreementProvider {
    @Override
    protected void onOaid(Context context, String oaid) {
        Bundle bundle = new Bundle();
        bundle.putString("oaid_s", oaid);
        AppSdk.sendEvent("oaid", 0, bundle);
    }
}
