package pages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.account.api.AccountApi;
import app.init.registry.ServiceLocator;

// Asks a signed-out user to open the VIP page, with the caller's message.
public final class VipDialog {
    public static void show(Context context, String message) {
        AccountApi api = ServiceLocator.get(AccountApi.class);
        Class<?> page = api == null ? null : api.getPageClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setNegativeButton(android.R.string.cancel, null);
        if (page != null) {
            builder.setPositiveButton(android.R.string.ok, (d, w) -> context.startActivity(new Intent(context, page)));
        }
        builder.show();
    }
}
