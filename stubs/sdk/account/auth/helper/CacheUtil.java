// Stand-in for the account SDK's clipboard helper (the SDK is not served).
package sdk.account.auth.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class CacheUtil {
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
