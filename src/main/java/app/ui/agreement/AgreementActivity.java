/*
 * Shows the app's agreement screen: the app name, a back button that closes the activity, and two
 * underlined entries that open the privacy policy and the user agreement. Each entry click looks
 * up ConfigProvider from ServiceLocator and opens a page titled from a string resource, with
 * content from PasteManager. Views are reached through findCachedView, which memoizes findViewById
 * results in a per-activity map.
 */
package app.ui.agreement;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.AppSdk;
import app.init.registry.ServiceLocator;
import app.mine.ui.dialog.StringIds;
import app.ui.host.SecureActivity;
import camera.launch.provider.ConfigProvider;

public class AgreementActivity extends SecureActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(app.mine.ui.dialog.LayoutIds.activity_agreement);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvAppName)).setText(AppSdk.title());
        ((ImageView) findCachedView(app.mine.ui.dialog.ViewIds.ivBack)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AgreementActivity.onBackClick(AgreementActivity.this, view);
            }
        });
        // The layout's text is copied into a SpannableString so that a span can be added and the
        // result written back.
        SpannableString spannableString = new SpannableString(((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvPrivacy)).getText().toString());
        // Underlines the first four characters with SPAN_EXCLUSIVE_EXCLUSIVE (33); the text must
        // be at least four characters long or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new UnderlineSpan(), 0, 4, 33);
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvPrivacy)).setText(spannableString);
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvPrivacy)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvPrivacy)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AgreementActivity.onPrivacyClick(AgreementActivity.this, view);
            }
        });
        SpannableString spannableString2 = new SpannableString(((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvUserAgreement)).getText().toString());
        // The same four-character underline rule as the privacy text applies here.
        spannableString2.setSpan(new UnderlineSpan(), 0, 4, 33);
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvUserAgreement)).setText(spannableString2);
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvUserAgreement)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(app.mine.ui.dialog.ViewIds.tvUserAgreement)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AgreementActivity.onUserAgreementClick(AgreementActivity.this, view);
            }
        });
    }

    /**
     * Handlers receive the activity as a parameter; finishing it closes this screen and returns to
     * whatever is below it in the back stack.
     */
    public static final void onBackClick(AgreementActivity agreementActivity, View view) {
        agreementActivity.finish();
    }

    public static final void onPrivacyClick(AgreementActivity agreementActivity, View view) {
        ConfigProvider configProvider = ServiceLocator.Companion.get(ConfigProvider.class);
        // The clicked view's context is used to open the page, while the title string is resolved
        // from the activity.
        Context context = view.getContext();
        String string = agreementActivity.getString(StringIds.privacyTitle);
        configProvider.openPage(context, string, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    public static final void onUserAgreementClick(AgreementActivity agreementActivity, View view) {
        // Mirrors the privacy handler and differs only in the title resource and the PasteManager
        // content.
        ConfigProvider configProvider = ServiceLocator.Companion.get(ConfigProvider.class);
        Context context = view.getContext();
        String string = agreementActivity.getString(StringIds.userAgreementTitle);
        configProvider.openPage(context, string, PasteManager.INSTANCE.getUserAgreement());
    }

    /**
     * Per-activity cache from view id to view; entries are added on the first successful lookup
     * and never removed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // A miss that findViewById also cannot resolve returns null without caching, so the next
        // call searches the hierarchy again. For example, the first tvPrivacy lookup in onCreate
        // searches and stores the view, and the three lookups that follow are map hits.
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(Integer.valueOf(id), found);
                return found;
            }
            view = null;
        }
        return view;
    }
}
