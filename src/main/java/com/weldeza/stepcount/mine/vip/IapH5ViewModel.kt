/*
 * Backs an H5 VIP page by running VipRepo calls in viewModelScope and publishing results through
 * three LiveData fields. Each call runs on Dispatchers.IO and sets its LiveData after returning to
 * the scope's main dispatcher. A null response or a caught exception leaves that LiveData
 * unchanged, so observers get no update. updateState stores a page number and reloads orders for
 * it, and updateOrder publishes whether the rights check returned code 1.
 */
package com.weldeza.stepcount.mine.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import com.weldeza.stepcount.mine.net.DataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IapH5ViewModel : ViewModel() {

    val orderList = MutableLiveData<List<VipOrder>>()
    val refundState = MutableLiveData<Boolean?>()
    val payResult = MutableLiveData<Boolean>()

    /** The order page the H5 page last asked for (0 before its first ask, 1 again after a payment). */
    var state = 0
        private set

    var page = 1
        private set

    /**
     * The page number is stored before the request starts, so it reflects the latest request even
     * if that request fails; each request asks for 30 items.
     */
    fun getOrderList(page: Int) {
        this.page = page
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    VipRepo.getOrders(page, 30)
                }
                if (response == null) {
                    return@launch
                }
                // The list is replaced rather than appended to, so loading page 2 overwrites page
                // 1's items.
                orderList.value = response.items
            } catch (e: DataException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refundOrder(
        vipOrder: VipOrder,
        userName: String,
        phone: String,
        appName: String,
        refundReason: Int,
        suggest: String
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    VipRepo.refund(vipOrder, userName, phone, appName, refundReason, suggest)
                }
                if (response == null) {
                    return@launch
                }
                // refundState stays null until a refund call returns a response, and then holds
                // that response's isEnabled flag.
                refundState.value = response.isEnabled
            } catch (e: DataException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateState(state: Int) {
        this.state = state
        getOrderList(state)
    }

    /** The page tells which goods an order is for; whether it is paid is asked of the rights check, not of the page. */
    fun updateOrder(
        vipOrder: VipOrder,
        productId: String,
        productName: String,
        currencyCode: String,
        priceMicros: Int,
        type: String
    ) {
        viewModelScope.launch {
            val rights = try {
                withContext(Dispatchers.IO) { VipRepo.getRights() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A thrown exception and a null result both give false, as does any code other than 1;
            // for example, code 0 sets false.
            payResult.value = rights != null && rights.code == 1
        }
    }
}
