/*
 * Shows a modal consent popup whose Accept and Decline buttons close it and report true or false
 * through the callback supplied at construction. onCreate wires the buttons and builds the
 * message, whose two fixed character ranges are colored, bolded and made clickable to open pages
 * through the ConfigProvider from the ServiceLocator. The dialog cannot be cancelled, so the
 * callback runs only from a button click.
 */
package app.main.ui.dialogs.consent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import camera.launch.provider.ConfigProvider;
import app.init.registry.ServiceLocator;
import app.ui.decor.dialog.PopupDialog;
import app.main.ui.dialogs.ColorIds;
import app.tracker.support.LayoutIds;
import app.tracker.support.StringIds;
import app.tracker.support.ViewIds;

/**
 * Diálogo de consentimiento con botones Accept/Decline.
 */
@SuppressLint("InflateParams")
public final class ConsentDialog extends PopupDialog {

    public TextView acceptButton;
    public TextView declineButton;
    public final Function1<Boolean, Unit> callback;

    public ConsentDialog(Context context, Function1<? super Boolean, Unit> onConsentResult) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, which becomes the view passed to the superclass.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.consentDialog, new FrameLayout(context)), -1);
        // Unchecked cast so the stored callback can be invoked directly with a Boolean.
        this.callback = (Function1<Boolean, Unit>) onConsentResult;
    }

    public static final void onDeclineClick(ConsentDialog dialog, View view) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        dialog.dismiss();
        dialog.callback.invoke(false);
    }

    public static final void onAcceptClick(ConsentDialog dialog, View view) {
        dialog.dismiss();
        dialog.callback.invoke(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
        // Disabling outside touches and back-press cancellation means the callback is reached only
        // through the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void setupMessage() {
        TextView messageTextView = findViewById(ViewIds.messageView);
        SpannableString spannable = buildMessageText();
        messageTextView.setText(spannable);
        // Without LinkMovementMethod the TextView does not dispatch touches to the ClickableSpans,
        // so the links would not respond.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void bindViews() {
        acceptButton = findViewById(ViewIds.acceptButton);
        declineButton = findViewById(ViewIds.declineButton);

        // A layout without one of the buttons just leaves that listener unset; the message view in
        // setupMessage has no such check.
        if (acceptButton != null) {
            acceptButton.setOnClickListener(v -> onAcceptClick(this, v));
        }

        if (declineButton != null) {
            declineButton.setOnClickListener(v -> onDeclineClick(this, v));
        }

        setupMessage();
    }

    public final SpannableString buildMessageText() {
        // The spans use fixed offsets 3 to 9 and 10 to 18, so the string must be at least 18
        // characters or setSpan throws IndexOutOfBoundsException.
        String text = getContext().getString(StringIds.messageText);
        SpannableString spannableString = new SpannableString(text);
        // Colorear los textos de los enlaces
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.colorLink)),
                10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.colorLink)),
                3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Poner en negrita los textos de los enlaces
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Aplicar los ClickableSpan
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The provider is looked up on each click rather than held by the dialog.
                ConfigProvider configProvider = ServiceLocator.Companion.get(ConfigProvider.class);
                Context context = widget.getContext();
                // getContext here is the dialog's, since ClickableSpan has no such method; the
                // view's context is what is passed to openPage.
                String termsUrl = getContext().getString(StringIds.termsUrl);
                configProvider.openPage(context, termsUrl, configProvider.getUserUrl());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling the superclass skips the default underline that ClickableSpan draws.
                ds.setColor(ContextCompat.getColor(getContext(), ColorIds.colorAccent));
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigProvider configProvider = ServiceLocator.Companion.get(ConfigProvider.class);
                Context context = widget.getContext();
                String privacyUrl = getContext().getString(StringIds.privacyUrl);
                // Same pattern as the first link, but with the second string resource and the
                // provider's getPrivacyUrl value.
                configProvider.openPage(context, privacyUrl, configProvider.getPrivacyUrl());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), ColorIds.colorAccent));
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
