/*
 * Passes enabled changes to the helper's setActive and pressed changes to its schedulePress, each
 * after the superclass has updated the view.
 */
package app.obmevex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.search.ui.dialog.PressAlphaHelper;

/**
 * Image view that forwards its enabled and pressed states to a state helper.
 */
public class StateImageView extends AppCompatImageView {

    /**
     * The helper is bound to this view and receives each state change from the two overrides
     * below.
     */
    public PressAlphaHelper pressAlphaHelper = new PressAlphaHelper(this);

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        pressAlphaHelper.setActive(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        pressAlphaHelper.schedulePress(pressed);
    }
}
