package app.obmevex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.setup.main.resources.search.dialog.ServiceRequest;

/**
 * Image view that forwards its enabled and pressed states to a state helper.
 */
public class StateImageView extends AppCompatImageView {

    public ServiceRequest serviceRequest = new ServiceRequest(this);

    public StateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        serviceRequest.onEnabledChanged(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        serviceRequest.onPressedChanged(pressed);
    }
}
