/*
 * Shows a centred, full-width dialog with OK and Cancel buttons that both simply close it, so it
 * reports no choice back to its caller.
 */
package app.search.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public ConfirmDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialogConfirm);
        findViewById(IdRes2.btnOk).setOnClickListener(this);
        findViewById(IdRes2.btnCancel).setOnClickListener(this);
        // Back presses and touches outside are both disabled, so the two buttons are the only way
        // to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The width change is made on the window's attribute object and only takes effect once
        // setAttributes writes it back at the end.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableRes2.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Both button ids route here and are not told apart.
        dismiss();
    }
}
