/*
 * Displays the scan result held by AgreementProvider and lets the user copy it. onCreate inflates
 * the layout, fills the text view, and wires the copy and back controls. Each lookup is
 * null-checked, so a layout missing one of those ids skips that control. Taps go to static
 * handlers that take the activity explicitly. The copy handler reads the scan result again at tap
 * time instead of the displayed text, and copyToClipboard puts it on the system clipboard as plain
 * text and shows a toast.
 */
package app.obmevex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.storage.media.image.MediaScanHelper;
import app.tracker.support.util.StringDecoder;
import app.ui.host.SecureActivity;
import com.base.scan.result.AgreementProvider;

/**
 * Shows the scanned code's text and copies it to the clipboard when the copy button is tapped.
 */
public final class ClipboardActivity extends SecureActivity {

    private Map<Integer, View> viewCache = new LinkedHashMap();

    public final void copyToClipboard(Context context, String text) {
        // The service name is decoded at runtime, and a null service stops with
        // NullPointerException before the cast.
        Object systemService = context.getSystemService(StringDecoder.decode("Gl8rSBtcI0od"));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode("F0YuVFlQI1YXXDYYG1ZiWxhANhgNXGJWFl1vVgxfLhgNSjJdWVIsXAtcK1xXUC1WDVYsTFdwLlEJUS1ZC1cPWRdSJV0L"));
        }
        ClipboardManager clipboard = (ClipboardManager) systemService;
        // newPlainText takes a label and the content, and setPrimaryClip replaces any clip already
        // held.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode("nYnO38KHpZj4"), text);
        clipboard.setPrimaryClip(clip);
        MediaScanHelper.showToast(context, StringDecoder.decode("nJfP3fGFpLDp1sin"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_clipboard);

        TextView promptTextView = (TextView) findViewById(IdRes2.tv_content);
        if (promptTextView != null) {
            promptTextView.setText(AgreementProvider.getScanResult());
        }

        View copyButton = findViewById(IdRes2.btn_copy);
        if (copyButton != null) {
            copyButton.setOnClickListener(view -> onCopyClick(this, view));
        }

        View closeButton = findViewById(IdRes2.iv_back);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClick(this, view));
        }
    }

    /**
     * Takes the activity as the explicit this$0 argument so the lambda can call its instance
     * methods. The tapped view supplies the context used for both the service lookup and the
     * toast.
     */
    public static final void onCopyClick(ClipboardActivity this$0, View view) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode("EEdsWxZdNl0BRw=="));
        this$0.copyToClipboard(context, AgreementProvider.getScanResult());
    }

    /**
     * Only finishes this activity and sets no result.
     */
    public static final void onCloseClick(ClipboardActivity this$0, View view) {
        Intrinsics.checkParameterIsNotNull(this$0, StringDecoder.decode("DVsrS10D"));
        this$0.finish();
    }
}
