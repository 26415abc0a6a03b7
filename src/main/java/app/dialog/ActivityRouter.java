/*
 * A popup dialog that cannot be cancelled shows a record's description and label, and runs a
 * stored confirm callback. show fills the message view and confirm button from a PackageRecord,
 * then displays the dialog. onCreate attaches the confirm and close buttons to onClick, which runs
 * confirmAction for confirm and dismisses for either button. Of the listener setters, only
 * setOnConfirm stores its argument.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.Popup;
import app.cache.Predicate;
import app.packages.info.PackageRecord;
import app.ui.decor.dialog.PopupDialog;
import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.ViewIds;

public final class ActivityRouter extends PopupDialog implements Popup, View.OnClickListener {

    /**
     * Wall-clock milliseconds taken at construction and returned by getCreateTime.
     */
    public final long createTime;

    /**
     * Receives the application context, not the view's context, when confirm is clicked; while
     * null, confirm only dismisses.
     */
    public Predicate<Context> confirmAction;

    public ActivityRouter(Context context) {
        // 56 表示最后三个参数使用父类的默认值
        super(
                context,
                LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context)),
                -1,
                0,
                0,
                0.0F,
                56,
                null
        );
        createTime = System.currentTimeMillis();
    }

    /**
     * Confirm runs confirmAction and then dismisses, and close only dismisses. Clicks from any
     * other view return early without dismissing.
     */
    @Override public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.confirmButton) {
            if (confirmAction != null) {
                confirmAction.call(v.getContext().getApplicationContext());
            }
        } else if (viewId != ViewIds.closeButton) {
            return;
        }

        dismiss();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches and the back key cannot dismiss the dialog, so it closes only through
        // the two buttons or a direct dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Each button is attached only if the inflated layout contains it.
        TextView confirmButton = findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
        ImageView closeButton = findViewById(ViewIds.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
    }

    @Override public void setOnConfirm(Predicate<Context> listener) {
        confirmAction = listener;
    }

    @Override public void setOnCancel(Predicate<Context> listener) {
    }

    @Override public void setOnShow(Predicate<Context> listener) {
    }

    @Override public void setOnDismiss(Predicate<Context> listener) {
    }

    @Override public long getCreateTime() {
        return createTime;
    }

    /**
     * Views are looked up on this dialog and a missing one is skipped. record must be non-null
     * whenever the message or confirm view exists.
     */
    @Override public Dialog show(Activity context, PackageRecord record) {
        TextView messageView = findViewById(ViewIds.messageView);
        if (messageView != null) {
            // The movement method lets a long description scroll inside its text view.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        messageView = findViewById(ViewIds.messageView);
        if (messageView != null) {
            messageView.setText(record.description);
        }
        TextView confirmView = findViewById(ViewIds.confirmButton);
        if (confirmView != null) {
            confirmView.setText(record.label);
        }
        // Returns this same dialog after it is shown.
        show();
        return this;
    }
}
