/*
 * A BaseQuickAdapter that binds ServiceRequest items into rows inflated from DimenIds.itemLayout.
 * Each row's title and description text comes from the item's string resource ids, resolved
 * through the AppSdk context.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import app.setup.main.ui.DimenIds;
import app.setup.main.ui.ViewIds;
import app.tracker.support.util.StringDecoder;

import app.core.AppSdk;

public final class AgreementCallback extends BaseQuickAdapter<ServiceRequest, BaseViewHolder> {

    public AgreementCallback() {
        // The second argument is the initial data, and null starts the adapter with no items.
        super(DimenIds.itemLayout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, ServiceRequest item) {
        Intrinsics.checkNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNull(item, StringDecoder.decode(""));
        // getViewOrNull yields null if the row lacks that view, so each text is set only when its
        // view exists.
        TextView titleView = holder.getViewOrNull(ViewIds.titleView);
        if (titleView != null) {
            // The id must name a string resource; otherwise getString throws at bind time.
            titleView.setText(AppSdk.getContext().getString(item.titleRes()));
        }
        TextView descView = holder.getViewOrNull(ViewIds.descView);
        if (descView != null) {
            descView.setText(AppSdk.getContext().getString(item.descRes()));
        }
    }
}
