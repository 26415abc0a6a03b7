/*
 * Shows a given view in a title-less dialog that closes on outside touch. Every constructor ends
 * in the main one, which runs setupWindow; each show then sets a transparent background and
 * applies width, height and dim amount to the window, so changes to the width and height fields
 * take effect on the next show.
 */
package app.ui.decor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PopupDialog extends Dialog {

    public final Context context;
    public final View contentView;
    public int width;
    public int height;
    public final float dimAmount;

    public PopupDialog(Context context,
                       View contentView,
                       int width,
                       int height,
                       int themeResId,
                       float dimAmount) {
        // A themeResId of 0 gives the platform's default dialog theme.
        super(context, themeResId);

        this.context = context;
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;

        // The no-title feature must be requested before content is set, which is why setupWindow
        // calls them in this order.
        setupWindow();
    }

    // The defaults form: each set bit of mask (8 height, 16 theme, 32 dimming) takes that argument's default.
    public PopupDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount,
                       int mask, Object unused) {
        // For example, mask 24 gives content height and theme 0 but keeps the passed dimAmount;
        // the last argument is ignored.
        this(context, contentView, width, (mask & 8) != 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height,
                (mask & 16) != 0 ? 0 : themeResId, (mask & 32) != 0 ? 0.5f : dimAmount);
    }

    // Full width given, content height, the default dialog theme and half dimming.
    public PopupDialog(Context context, View contentView, int width) {
        this(context, contentView, width, WindowManager.LayoutParams.WRAP_CONTENT, 0, 0.5f);
    }

    // An empty full-width popup.
    public PopupDialog(Context context) {
        this(context, new android.widget.FrameLayout(context), WindowManager.LayoutParams.MATCH_PARENT);
    }

    public final void setupWindow() {
        // 去掉 Dialog 自带的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 点击外部可消失
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // --- 检查 Activity 状态 ---
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // A dialog built with a non-Activity context, or one whose Activity is finishing or
        // destroyed, silently never shows.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return; // Activity 不可用，直接返回
        }

        // An open dialog is closed first, so the new attributes apply to a fresh show.
        if (isShowing()) dismiss();

        Window window = getWindow();
        if (window == null) return;

        // 设置背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // 设置窗口参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);

        super.show();
    }

    @Override
    public void dismiss() {
        // --- 安全地取消显示 ---
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            // 忽略错误
        }
    }
}
