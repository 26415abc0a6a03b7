/*
 * Edits one integer preference through a dialog. It loads the stored value into an input field,
 * using 150 when nothing is stored. On the positive button it validates the text, saves the number
 * through PreferenceUtils and then calls the subclass's onConfirmed; the negative button only
 * closes it. Like ConfirmDialog it cannot be dismissed by back or an outside touch, and it fills
 * the window's width.
 */
package app.search.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Objects;

import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.tracker.support.util.StringDecoder;

public abstract class NumberInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the preference reads and writes and as the context for the toasts.
     */
    public Activity activity;
    public EditText inputNumber;

    public NumberInputDialog(Activity context) {
        super(context);
        activity = context;
    }

    /**
     * Called only after a parsed number has been saved, just before the dialog dismisses itself.
     */
    public abstract void onConfirmed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialogNumberInput);
        findViewById(IdRes2.btnPositive).setOnClickListener(this);
        findViewById(IdRes2.btnNegative).setOnClickListener(this);
        inputNumber = findViewById(IdRes2.inputNumber);
        // The Integer default makes PreferenceUtils.get read with getInt, so this key must have
        // been stored as an int for the cast to succeed.
        int value = (int) PreferenceUtils.get(activity, StringDecoder.decode(""), 150);
        inputNumber.setText("" + value);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableRes2.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.btnPositive) {
            // Empty input shows a toast and returns without dismissing, leaving the dialog open
            // for another try.
            if (inputNumber.getText().toString().isEmpty()) {
                ShadowToast.show(Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT));
                return;
            }
            int number;
            try {
                // parseInt accepts a leading sign, so values such as 0 or -5 pass and are stored
                // as entered; there is no range check.
                number = Integer.parseInt(inputNumber.getText().toString());
            } catch (NumberFormatException e) {
                // too long for an int: asked again like an empty field
                ShadowToast.show(Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT));
                return;
            }
            // Saving comes before onConfirmed, so the callback already sees the new value in the
            // preferences.
            PreferenceUtils.put(activity, StringDecoder.decode(""), number);
            onConfirmed();
        }
        // Reached after a successful confirm or after the negative button; only invalid input
        // returns early and keeps the dialog open.
        dismiss();
    }
}
