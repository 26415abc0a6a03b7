package app.mine.ui.dialog;

public class ClickThrottle {
    public static long lastClickTime = 0L;

    // True when the previous call was less than one second ago.
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime < 1000;
        lastClickTime = time;
        return isFastClick;
    }
}
