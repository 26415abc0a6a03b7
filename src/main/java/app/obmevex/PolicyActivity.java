/*
 * Shows a policy screen with the app version, a back button and two tappable texts, one for the
 * privacy policy and one for the user agreement. onCreate reaches every view through findView,
 * which caches non-null lookups in viewCache. Each text gets its first four characters underlined,
 * a LinkMovementMethod and a click listener. The static click handlers get a ConfigProvider from
 * ServiceLocator and pass it a localized title and content from PasteManager through openPage.
 */
package app.obmevex;

import android.os.Bundle;
import android.text.Spannable;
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

import app.ui.host.SecureActivity;
import app.setup.main.ui.LayoutIds;
import app.setup.main.ui.StringIds;
import app.setup.main.ui.ViewIds;
import app.tracker.support.util.StringDecoder;
import camera.launch.provider.ConfigProvider;
import app.init.registry.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;
import app.core.AppSdk;

/// An activity that displays privacy policy and user agreement.
public final class PolicyActivity extends SecureActivity {
    /**
     * Keyed by view id. Nothing in this class removes entries, so a cached view stays for the life
     * of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /// Called when the activity is created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPolicy);
        
        // getSupportActionBar returns null when there is no action bar, so the title is hidden
        // only if one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        
        TextView versionTextView = (TextView) findView(ViewIds.versionText);
        if (versionTextView != null) {
            String version = AppSdk.getVersion();
            versionTextView.setText(version);
        }
        
        ImageView backButton = (ImageView) findView(ViewIds.back);
        if (backButton != null) {
            backButton.setOnClickListener(view -> {
                onBackClick(this, view);
            });
        }
        
        // This lookup is cast and read without a null check, so the layout must contain the
        // privacy text view. Its text must also be at least four characters long, or setSpan below
        // throws IndexOutOfBoundsException.
        String privacyText = ((TextView) findView(ViewIds.privacyText)).getText().toString();
        SpannableString privacySpannable = new SpannableString(privacyText);
        // The end index 4 is exclusive, so characters 0, 1, 2 and 3 are underlined.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from picking up the underline.
        privacySpannable.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView privacyTextView = (TextView) findView(ViewIds.privacyText);
        if (privacyTextView != null) {
            privacyTextView.setText(privacySpannable);
        }
        
        // These later lookups of the same id hit viewCache, so all three steps act on one
        // TextView.
        TextView privacyTextViewForMovement = (TextView) findView(ViewIds.privacyText);
        if (privacyTextViewForMovement != null) {
            privacyTextViewForMovement.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        TextView privacyTextViewForClick = (TextView) findView(ViewIds.privacyText);
        if (privacyTextViewForClick != null) {
            privacyTextViewForClick.setOnClickListener(view -> {
                onPrivacyClick(this, view);
            });
        }
        
        // Same preconditions as the privacy text: the view must exist and its text must have at
        // least four characters.
        String userAgreementText = ((TextView) findView(ViewIds.userAgreementText)).getText().toString();
        SpannableString userAgreementSpannable = new SpannableString(userAgreementText);
        userAgreementSpannable.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView userAgreementTextView = (TextView) findView(ViewIds.userAgreementText);
        if (userAgreementTextView != null) {
            userAgreementTextView.setText(userAgreementSpannable);
        }
        
        TextView userAgreementTextViewForMovement = (TextView) findView(ViewIds.userAgreementText);
        if (userAgreementTextViewForMovement != null) {
            userAgreementTextViewForMovement.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        TextView userAgreementTextViewForClick = (TextView) findView(ViewIds.userAgreementText);
        if (userAgreementTextViewForClick != null) {
            userAgreementTextViewForClick.setOnClickListener(view -> {
                onUserAgreementClick(this, view);
            });
        }
    }

    /// Finds a view by ID and caches the result.
    public View findView(int id) {
        // On a miss this calls findViewById. A null result is not cached, so an id that is missing
        // is searched for again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /// Called when the privacy policy section is clicked.
    public static final void onPrivacyClick(PolicyActivity activity, View view) {
        // Throws NullPointerException if activity is null, before any service is looked up.
        Intrinsics.checkNotNull(activity, StringDecoder.decode("DVsrS10D"));
        ConfigProvider configProvider = ServiceLocator.INSTANCE.getService(ConfigProvider.class);
        String title = activity.getString(StringIds.privacyTitle);
        // Throws if getString returned null, so openPage never receives a null title.
        Intrinsics.checkNotNullExpressionValue(title,
                StringDecoder.decode("HlY2aw1BK1YeGxAWCkcwURdUbE8JbC9Rm7PkZwlBK04YUDtnGFQwXRxeJ1YNbDZRDV8nEQ=="));
        // Passes the activity, the localized title and the privacy content from PasteManager to
        // the provider's openPage.
        configProvider.openPage(activity, title, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    /// Called when the back button is clicked.
    public static final void onBackClick(PolicyActivity activity, View view) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("DVsrS10D"));
        // Ends the activity. The view argument is not used.
        activity.finish();
    }

    /// Called when the user agreement section is clicked.
    public static final void onUserAgreementClick(PolicyActivity activity, View view) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode("DVsrS10D"));
        ConfigProvider configProvider = ServiceLocator.INSTANCE.getService(ConfigProvider.class);
        String title = activity.getString(StringIds.userAgreementTitle);
        Intrinsics.checkNotNullExpressionValue(title,
                StringDecoder.decode("HlY2aw1BK1YeGxAWCkcwURdUbE8JbC9RF1YdTQpWMGcYVDBdHF4nVg1sNlENXycR"));
        // Same flow as onPrivacyClick, but with the user agreement title and content.
        configProvider.openPage(activity, title, PasteManager.INSTANCE.getUserAgreement());
    }
}
