package com.weldeza.stepcount.mine.mine

import android.content.Intent
import app.account.api.AccountApi
import app.core.AppSdk
import app.init.registry.ServiceLocator

/** The coupon entry opens the module's VIP page, where coupons are used; null when the page is not there. */
fun couponIntent(): Intent? {
    val page = ServiceLocator.get(AccountApi::class.java)?.getPageClass() ?: return null
    return Intent(AppSdk.getContext(), page)
}
