package app.notification.popup;

import android.app.Notification;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

/**
 * In-app heads-up view of a notification: its heads-up RemoteViews; a tap opens the content intent, dragging it
 * up dismisses it.
 */
public class NotificationPopup extends BasePopup {
    public interface DraggingListener {
        void onDragStart();
    }

    private DraggingListener draggingListener;
    private float downY;

    public NotificationPopup(Context context, RemoteViews views, final Notification notification) {
        super(context);
        FrameLayout frame = new FrameLayout(context);
        if (views != null) {
            frame.addView(views.apply(context, frame));
        }
        frame.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (draggingListener != null) {
                        draggingListener.onDragStart();
                    }
                    v.setTranslationY(Math.min(0f, event.getRawY() - downY));
                    return true;
                case MotionEvent.ACTION_UP:
                    if (downY - event.getRawY() > v.getHeight() / 2f) {
                        dismiss();
                    } else if (Math.abs(event.getRawY() - downY) < 10f && notification.contentIntent != null) {
                        try {
                            notification.contentIntent.send();
                        } catch (Exception ignored) {
                        }
                        dismiss();
                    } else {
                        v.setTranslationY(0f);
                    }
                    return true;
                default:
                    return false;
            }
        });
        this.contentView = frame;
    }

    public void setStateDraggingListener(DraggingListener listener) {
        this.draggingListener = listener;
    }

    public void release() {
        if (contentView != null) {
            contentView.setOnTouchListener(null);
            ((FrameLayout) contentView).removeAllViews();
        }
        draggingListener = null;
    }
}
