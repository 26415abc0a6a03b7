/*
 * Keeps the ancestor of the touched view group from intercepting a gesture while it runs, then
 * lets it intercept again when the gesture ends.
 */
package app.core.ui.swipe;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 响应触摸事件的监听器
 */
public final class ParentTouchListener implements View.OnTouchListener {

    /**
     * 处理触摸事件
     *
     * @param parent 父视图
     * @param event  触摸事件
     * @return 是否处理完成
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View parent, MotionEvent event) {
        Intrinsics.checkNotNull(parent, StringDecoder.decode(""));
        Intrinsics.checkNotNull(event, StringDecoder.decode(""));
        // Views that are not groups are left alone, and returning false lets their normal touch
        // handling run.
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        switch (event.getAction()) {
            // A down event is also passed to the view's own onTouchEvent and consumed, so this
            // listener receives the rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup) parent).getParent().requestDisallowInterceptTouchEvent(true);
                parent.onTouchEvent(event);
                return true;
            // Each move repeats the request, so the ancestor still cannot intercept partway
            // through the gesture.
            case MotionEvent.ACTION_MOVE:
                ((ViewGroup) parent).getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // Up and cancel lift the hold, so ancestors may intercept later gestures.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((ViewGroup) parent).getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
