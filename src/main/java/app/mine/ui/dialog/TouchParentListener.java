/*
 * Lets a nested ViewGroup keep a drag gesture from its parent. On touch down and move it asks the
 * parent not to intercept, and on up or cancel it hands interception back.
 */
package app.mine.ui.dialog;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TouchParentListener implements View.OnTouchListener {

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNull(v, StringDecoder.decode(""));
        Intrinsics.checkNotNull(event, StringDecoder.decode(""));
        // Plain views are left alone, and the event goes on to their own handling.
        if (!(v instanceof ViewGroup)) {
            return false;
        }

        // getAction keeps pointer-index bits, so multi-touch actions such as a second finger going
        // down match none of these cases and fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true from a touch listener makes the framework skip the view's
                // onTouchEvent, so it is called here by hand. Consuming the down event also keeps
                // this view as the target for the rest of the gesture.
                v.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(true);
                // Breaking out to return false lets the framework pass each move on to the view's
                // own onTouchEvent.
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }

        return false;
    }
}
