package app.broadcast;

import android.content.Context;

import app.oaid.sdk.report.OaidReporter;

/** On supported devices: keeps each new OAID in the id cache. */
public class ApplicationHolder extends AgreementProvider {
    @Override
    protected void onOaid(Context context, String oaid) {
        OaidReporter.sendOaid(context, oaid);
    }
}
