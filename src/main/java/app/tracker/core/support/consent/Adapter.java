/*
 * Shows a consent dialog that fills the screen width and cannot be cancelled, with two tappable
 * ranges in its message and accept and decline buttons that report the choice. onCreate sizes and
 * centres the window, then initViews wires the buttons and calls setupMessage, which installs the
 * spans from buildMessage. Either button dismisses the dialog and then invokes the callback with
 * true or false.
 */
package app.tracker.core.support.consent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import camera.launch.provider.ConfigProvider;
import app.init.registry.ServiceLocator;
import app.tracker.support.LayoutIds;
import app.tracker.support.StringIds;
import app.tracker.support.StyleIds;
import app.tracker.support.ViewIds;
import app.ui.decor.dialog.PopupDialog;

@SuppressLint({"InflateParams"})
public final class Adapter extends PopupDialog {

    // Receives the user's answer once per button press; narrowing the wildcard type in the
    // constructor holds because only Boolean values are passed in.
    public final Function1<Boolean, Unit> callback;

    public TextView acceptView;

    public TextView declineView;

    public Adapter(Context context, Function1<? super Boolean, Unit> callback) {
        // The content view must exist before the superclass constructor runs, which is why
        // createView is a static helper.
        super(context, createView(context), -1);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    // Dismisses before invoking the callback, so the dialog is already closed when the caller
    // reacts to the answer.
    public static final void onDeclineClick$lambda$1(Adapter this$0, View view) {
        this$0.dismiss();
        this$0.callback.invoke(false);
    }

    public static final void onAcceptClick$lambda$0(Adapter this$0, View view) {
        this$0.dismiss();
        this$0.callback.invoke(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the
            // screen width and is as tall as its content; gravity 17 is Gravity.CENTER.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 17;
            // A transparent background with zero decor padding leaves only the inflated layout
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        initViews();
        // Neither outside taps nor the back key close the dialog, so it ends only through a
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void setupMessage() {
        TextView textView = (TextView) findViewById(ViewIds.messageView);
        textView.setText(buildMessage());
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initViews() {
        this.acceptView = (TextView) findViewById(ViewIds.acceptButton);
        // A button missing from the layout comes back null and simply gets no listener.
        this.declineView = (TextView) findViewById(ViewIds.idList);
        TextView textView = this.acceptView;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Adapter.onAcceptClick$lambda$0(Adapter.this, view);
                }
            });
        }
        TextView textView2 = this.declineView;
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Adapter.onDeclineClick$lambda$1(Adapter.this, view);
                }
            });
        }
        setupMessage();
    }

    // Colours, bolds and links the two fixed character ranges of the consent text.
    public final SpannableString buildMessage() {
        // The offsets are fixed, so the text must be at least 145 characters long or setSpan
        // throws; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(1) is bold.
        String string = getContext().getString(StyleIds.consentText);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), StringIds.accentColor)), 137, 145, 33);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), StringIds.accentColor)), 130, 136, 33);
        spannableString.setSpan(new StyleSpan(1), 137, 145, 33);
        spannableString.setSpan(new StyleSpan(1), 130, 136, 33);
        spannableString.setSpan(new ClickableSpan() {
            @Override 
            public void onClick(View widget) {
                // Resolved at tap time; the page title comes from the dialog's context, while the
                // page opens in the tapped widget's context.
                ConfigProvider config = ServiceLocator.INSTANCE.get(ConfigProvider.class);
                Context context = widget.getContext();
                String string2 = getContext().getString(StyleIds.privacyPolicyLabel);
                config.openPage(context, string2, config.getPrivacyUrl());
            }

            @Override 
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops the default underline and keeps only
                // linkTextColor.
                ds.setColor(ContextCompat.getColor(getContext(), StringIds.linkTextColor));
            }
        }, 137, 145, 33);
        // The 130–136 range opens the getUserUrl page under the terms label, while 137–145 opens
        // the privacy URL.
        spannableString.setSpan(new ClickableSpan() {
            @Override 
            public void onClick(View widget) {
                ConfigProvider config = ServiceLocator.INSTANCE.get(ConfigProvider.class);
                Context context = widget.getContext();
                String string2 = getContext().getString(StyleIds.termsLabel);
                config.openPage(context, string2, config.getUserUrl());
            }

            @Override 
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), StringIds.linkTextColor));
            }
        }, 130, 136, 33);
        return spannableString;
    }

    private static View createView(Context context) {
        // Given a root, inflate attaches the layout to the new FrameLayout and returns that
        // FrameLayout.
        return LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context));
    }
}
