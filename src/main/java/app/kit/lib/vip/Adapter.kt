package app.kit.lib.vip

import android.widget.ImageView
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The VIP page's banner: one picture (a drawable id) a page. */
class Adapter : BaseQuickAdapter<Int, BaseViewHolder>(LayoutIds.vipBanner) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.getView<ImageView>(ViewIds.bannerImage).setImageResource(item)
    }
}
