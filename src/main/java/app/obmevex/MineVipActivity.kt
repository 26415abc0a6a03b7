/*
 * Shows a paged list of VIP orders with pull-to-refresh and load-more. Each swipe listener sets
 * isRefresh and page, then asks the view model for that page. The orderLive observer then replaces
 * or appends the result in the shared orders list and ends the matching loading indicator. The
 * help text opens a page through a ConfigProvider, and the back icon closes the screen.
 */
package app.obmevex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.kit.core.factory.ViewModelFactoryProvider
import app.data.cache.live.LiveDataUtils
import app.mine.ui.dialog.LayoutIds
import app.mine.ui.dialog.VipOrderAdapter
import app.mine.ui.dialog.ViewIds
import app.storage.media.image.MediaScanHelper
import app.ui.host.SecureActivity as AgreementProvider
import app.tracker.support.util.StringDecoder
import camera.launch.provider.ConfigProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.mine.MineVipViewModel
import app.init.registry.ServiceLocator

class MineVipActivity : AgreementProvider() {

    /**
     * Built through the shared factory; its orderLive delivers each fetched page to the observer
     * below.
     */
    private val payViewModel: MineVipViewModel by viewModels { ViewModelFactoryProvider.provideFactory(this) }

    /**
     * Set by the listener just before each request and read by the observer to pick replace or
     * append.
     */
    private var isRefresh = true
    /**
     * One-based page index: refresh resets it to 1 and each load-more adds 1, so a refresh then
     * two load-mores asks for page 3.
     */
    private var page = 1
    private val orders = ArrayList<VipOrder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.layoutRes16)

        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.autoRefresh()

        val adapter = VipOrderAdapter()
        adapter.setList(orders)
        findViewById<RecyclerView>(ViewIds.recyclerView)!!.adapter = adapter

        LiveDataUtils.observe(this, payViewModel.orderLive) { list ->
            if (list == null) {
                return@observe
            }

            // A refresh replaces all orders, while a load-more appends to them; each branch ends
            // its own indicator.
            if (isRefresh) {
                orders.clear()
                orders.addAll(list)
                findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.finishRefresh()
            } else {
                orders.addAll(list)
                findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.finishLoadMore()
            }

            // On an empty page a toast is shown and the adapter is not handed the list again.
            if (list.isNullOrEmpty()) {
                MediaScanHelper.showToast(this, StringDecoder.decode("nITw38K8pIrY1d6xn6j23d2ppoL/"))
                return@observe
            }

            adapter.setList(orders)
        }

        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.setOnRefreshListener {
            isRefresh = true
            page = 1
            payViewModel.getOrderList(page)
        }
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)!!.setOnLoadMoreListener {
            isRefresh = false
            page++
            payViewModel.getOrderList(page)
        }

        findViewById<TextView>(ViewIds.tvHelp)!!.setOnClickListener {
            // Opens a page through the ConfigProvider fetched from ServiceLocator, passing two
            // decoded strings.
            ServiceLocator.get(ConfigProvider::class.java).openPage(
                it.context, StringDecoder.decode("nqfx0NaEq7j51e6G"),
                StringDecoder.decode("EUc2SAoJbRcOWWxJCB0hVxQcMQpWAnMJQQdxAU4cegobBG0=")
            )
        }

        findViewById<ImageView>(ViewIds.ivBack)!!.setOnClickListener {
            finish()
        }
    }

    companion object
}
