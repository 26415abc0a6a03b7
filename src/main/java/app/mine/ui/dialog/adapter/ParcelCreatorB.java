/*
 * Shows a popup with cloud-configured copy text. When the text splits into at least two parts,
 * they fill a title and a content label; otherwise the whole text goes into the content label.
 * Tapping the content label or the copy button puts the complete unsplit text on the clipboard and
 * shows a message, while the close and back icons only dismiss. The static handlers take the
 * dialog and the text as arguments and are wired up as lambdas in onCreate.
 */
package app.mine.ui.dialog.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.text.StringsKt;

import app.common.ui.util.MessageUtil;
import app.init.cloud.CloudSettings;
import app.ui.decor.dialog.PopupDialog;
import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.ViewIds;
import app.tracker.support.util.StringDecoder;

public final class ParcelCreatorB extends PopupDialog {
    public ParcelCreatorB(Context context) {
        // As in the purchase dialog, inflate attaches the share layout to a new FrameLayout and
        // returns that wrapper to PopupDialog.
        super(context,
                LayoutInflater.from(context).inflate(LayoutIds.layoutShare, new FrameLayout(context)),
                -1, -1, 0, 0.5F);
    }

    /**
     * Copies the full text captured when the listener was set, not the title or content shown
     * after splitting.
     */
    public static void onCopyButtonClick(String text, ParcelCreatorB dialog, View view) {
        Context context = view.getContext();
        dialog.copyToClipboard(context, text);
    }

    public static void onBackClick(ParcelCreatorB dialog, View view) {
        dialog.dismiss();
    }

    public static void onContentClick(String text, ParcelCreatorB dialog, View view) {
        Context context = view.getContext();
        dialog.copyToClipboard(context, text);
    }

    public static void onCloseClick(ParcelCreatorB dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String secret = CloudSettings.INSTANCE.getCopyText();
        List<String> parts = StringsKt.split(secret, new String[]{}, false, 0);
        // With only one part, get(1) throws IndexOutOfBoundsException before any label is set, and
        // the catch shows the whole text instead; any third or later part is ignored.
        if (parts != null && !parts.isEmpty()) {
            try {
                String title = parts.get(0);
                String content = parts.get(1);
                ((TextView) findViewById(ViewIds.tvTitle)).setText(title);
                ((TextView) findViewById(ViewIds.tvContent)).setText(content);
            } catch (Throwable e) {
                // 拆分失败，显示原始内容
                ((TextView) findViewById(ViewIds.tvContent)).setText(secret);
            }
        } else {
            // 无法拆分，显示原始内容
            ((TextView) findViewById(ViewIds.tvContent)).setText(secret);
        }

        // 为内容文本框和复制按钮设置点击事件
        TextView contentView = (TextView) findViewById(ViewIds.tvContent);
        if (contentView != null) {
            // The listener captures the original text, so what is copied does not depend on how it
            // was split for display.
            contentView.setOnClickListener(view -> onContentClick(secret, this, view));
        }

        // The close and back icons are optional in the layout, and both only dismiss.
        ImageView closeView = (ImageView) findViewById(ViewIds.ivClose);
        if (closeView != null) {
            closeView.setOnClickListener(view -> onCloseClick(this, view));
        }

        ImageView backView = (ImageView) findViewById(ViewIds.ivBack);
        if (backView != null) {
            backView.setOnClickListener(view -> onBackClick(this, view));
        }

        ((TextView) findViewById(ViewIds.tvCopy))
                .setOnClickListener(view -> onCopyButtonClick(secret, this, view));
    }

    /**
     * 复制文本到剪贴板
     */
    public final void copyToClipboard(Context context, String text) {
        // The service name comes from StringDecoder and the result is cast to ClipboardManager;
        // the text then replaces the primary clip as plain text, and a message confirms the copy.
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), text);
        clipboard.setPrimaryClip(clip);
        MessageUtil.show(context, StringDecoder.decode(""));
    }
}
