package app.broadcast;

import android.content.Context;

import app.oaid.identity.IdentityInfo;
import app.oaid.provider.IdentityProvider;

/** Puts each new OAID into the current identity. */
public class NodeVisitor extends AgreementProvider {
    @Override
    protected void onOaid(Context context, String oaid) {
        IdentityInfo identity = IdentityProvider.identity;
        if (identity != null) {
            identity.id = oaid;
        }
    }
}
