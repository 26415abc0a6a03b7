/*
 * Binds VipOrder items to rows inflated from layoutRes07, writing each order's id into viewId19
 * and its price into viewId17 as text.
 */
package app.mine.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.VipOrder;

import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class VipOrderAdapter extends BaseQuickAdapter<VipOrder, BaseViewHolder> {
    public VipOrderAdapter() {
        super(LayoutIds.layoutRes07, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VipOrder order) {
        // Intrinsics.checkNotNull throws NullPointerException at once for a null holder or order.
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(order, StringDecoder.decode(""));

        TextView txtOrderNumber = holder.getViewOrNull(ViewIds.viewId19);
        if (txtOrderNumber != null) {
            // The id is joined to a decoded prefix by string concatenation, so a null id would
            // show as the text null.
            txtOrderNumber.setText(StringDecoder.decode("") + order.getOrderId());
        }

        // Each view is looked up on its own and skipped when missing, so a row with only one of
        // the two still shows that one.
        TextView txtMoney = holder.getViewOrNull(ViewIds.viewId17);
        if (txtMoney != null) {
            txtMoney.setText(StringDecoder.decode("") + order.getPrice());
        }
    }
}
