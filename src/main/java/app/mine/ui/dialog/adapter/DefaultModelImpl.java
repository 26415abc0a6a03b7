/*
 * Shows a popup that cannot be cancelled, asking the user to confirm buying one VipGoods item, and
 * fills in its total, price and name labels plus a cloud-configured notice. An agreement checkbox
 * starts selected. Confirm runs onConfirm and dismisses only while the checkbox is selected;
 * otherwise it shows a toast and the popup stays open. Cancel runs onCancel and then dismisses.
 * The showPrompt flag picks which event name is logged, both when the popup is shown and on each
 * confirm tap.
 */
package app.mine.ui.dialog.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeza.stepcount.mine.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.EventLogger2;
import camera.launch.provider.ConfigProvider;
import app.init.registry.ServiceLocator;
import app.mine.ui.common.ToastHelper;
import app.init.cloud.CloudSettings;
import app.ui.decor.dialog.PopupDialog;
import app.mine.ui.dialog.LayoutIds;
import app.mine.ui.dialog.StringIds;
import app.mine.ui.dialog.ViewIds;
import app.tracker.support.util.StringDecoder;

/**
 * 商品购买确认弹窗，显示商品价格和名称
 */
public final class DefaultModelImpl extends PopupDialog {
    public final VipGoods goods;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final boolean showPrompt;

    /**
     * @param context 上下文对象
     * @param goods 商品信息
     * @param onConfirm 点击确认的回调
     * @param onCancel 点击取消的回调
     * @param showPrompt 决定上报哪个事件名
     */
    public DefaultModelImpl(Context context, VipGoods goods,
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel,
            boolean showPrompt) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so PopupDialog receives the wrapper holding the layout.
        super(context,
                LayoutInflater.from(context).inflate(LayoutIds.layoutDialog, new FrameLayout(context)),
                -1, -1, 0, 0.5F);
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.showPrompt = showPrompt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Together these two calls stop back presses and outside touches from closing the popup,
        // so it closes only through the cancel handler or a successful confirm, and each of those
        // runs its callback first.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // 记录对话框显示事件
        EventLogger2.logEvent(StringDecoder.decode(showPrompt ? "" : ""), null, null, null,
                null, null, null, null, null, null, null, null, 4094, null);

        // 设置金额文本
        ((TextView) findViewById(ViewIds.tvTotal))
                .setText(StringDecoder.decode("") + goods.getPrice() + StringDecoder.decode(""));
        ((TextView) findViewById(ViewIds.tvPrice)).setText(String.valueOf(goods.getPrice()));
        ((TextView) findViewById(ViewIds.tvName)).setText(String.valueOf(goods.getGoodsName()));

        // 默认选中
        ((ImageView) findViewById(ViewIds.ivSelect)).setSelected(true);

        // 配置点击事件
        ((ImageView) findViewById(ViewIds.ivSelect)).setOnClickListener(view -> onToggleClick(this, view));
        ((ImageView) findViewById(ViewIds.ivCancel)).setOnClickListener(view -> onCancelClick(this, view));
        ((ImageView) findViewById(ViewIds.ivConfirm)).setOnClickListener(view -> onConfirmClick(this, view));
        // The protocol label is optional in the layout; when it is present, a tap passes a string
        // resource to the ConfigProvider service.
        TextView protocolView = (TextView) findViewById(ViewIds.tvProtocol);
        if (protocolView != null) {
            protocolView.setOnClickListener(DefaultModelImpl::onCopyClick);
        }

        // Runs after the views are bound, so the cloud text size and notice overwrite the layout's
        // defaults.
        applyConfig();
    }

    /**
     * 应用配置参数
     */
    public final void applyConfig() {
        // 设置文本大小
        String textSize = CloudSettings.INSTANCE.getTextSize();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so a cloud value such as "14" gives 14dp text; a
        // value that is not a float makes parseFloat throw NumberFormatException out of this
        // method.
        TextView sizeView = (TextView) findViewById(ViewIds.tvSize);
        if (sizeView != null) {
            sizeView.setTextSize(1, Float.parseFloat(textSize));
        }
        // Looks up the same tvSize view again, so the size and the notice text apply to one label.
        TextView textView = (TextView) findViewById(ViewIds.tvSize);
        if (textView != null) {
            textView.setText(CloudSettings.INSTANCE.getNoticeText());
        }
    }

    /**
     * 处理切换选中状态
     */
    public static void onToggleClick(DefaultModelImpl dialog, View view) {
        // Toggles the checkbox that onConfirmClick tests; for example, one tap after opening turns
        // it from selected to unselected, and confirm then shows a toast instead of going ahead.
        ImageView selectView = (ImageView) dialog.findViewById(ViewIds.ivSelect);
        selectView.setSelected(!selectView.isSelected());
    }

    /**
     * 处理取消按钮点击
     */
    public static void onCancelClick(DefaultModelImpl dialog, View view) {
        // onCancel runs before dismiss, so the callback executes while the popup is still showing.
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * 处理说明文本点击，把字符串资源交给服务处理
     */
    public static void onCopyClick(View view) {
        String description = view.getResources().getString(StringIds.copyText);
        // The provider is resolved through ServiceLocator on each tap rather than held by the
        // dialog.
        ServiceLocator.INSTANCE.get(ConfigProvider.class)
                .share(view.getContext(), StringDecoder.decode(""), description);
    }

    /**
     * 处理确认按钮点击
     */
    public static void onConfirmClick(DefaultModelImpl dialog, View view) {
        // Logged on every confirm tap, before the selection check, so taps made while the box is
        // unchecked are counted too.
        EventLogger2.logEvent(StringDecoder.decode(dialog.showPrompt ? "" : ""), null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                262142, null);

        // 检查是否已选择
        if (!((ImageView) dialog.findViewById(ViewIds.ivSelect)).isSelected()) {
            // Unchecked box: show the toast and return without calling onConfirm or dismissing,
            // leaving the popup open for another try.
            Context context = dialog.getContext();
            ToastHelper.show(context, StringDecoder.decode(""));
            return;
        }

        // onConfirm runs before dismiss, the same order as the cancel path.
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }
}
