/*
 * Inflates a layout into this frame, keeps references to its focus view and label, and shows focus
 * by swapping the focus view's background between two drawables. inflateLayout must run first, as
 * the constructor does, or setFocus finds no view and does nothing.
 */
package app.obmevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.setup.main.pager.ActivityRouter;
import app.setup.main.pager.AgreementProvider;
import app.setup.main.pager.AgreementCallback;

public final class FocusFrameLayout extends FrameLayout {

    public View focusView;
    public TextView label;

    public FocusFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
        inflateLayout(context);
    }

    /**
     * True sets the focused drawable and false sets the unfocused one; both branches return
     * quietly while focusView is still null.
     */
    public void setFocus(boolean booleanValue) {
        if (booleanValue) {
            View view = focusView;
            if (view == null) {
                return;
            }
            view.setBackground(getContext().getDrawable(AgreementProvider.focused));
            return;
        }
        View view2 = focusView;
        if (view2 == null) {
            return;
        }
        view2.setBackground(getContext().getDrawable(AgreementProvider.unfocused));
    }

    public void setUi(app.setup.camera.config.UiState src) {
        src.apply();
        throw null;
    }

    public final void inflateLayout(final Context context) {
        FrameLayout.inflate(context, AgreementCallback.focusFrame, this);
        focusView = findViewById(ActivityRouter.focusView);
        label = findViewById(ActivityRouter.label);
    }
}
