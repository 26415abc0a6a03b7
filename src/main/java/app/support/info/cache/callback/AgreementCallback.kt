package app.support.info.cache.callback

import app.core.AppSdk
import app.store.db.cache.callback.LoginHelper
import sdk.account.auth.core.store.LoginStore

/** The signed-in member the VIP calls speak for: whether one is signed in, and its token. */
object AgreementCallback {
    @JvmStatic
    fun isAgreed(): Boolean = LoginHelper.isLoggedIn()

    @JvmStatic
    fun token(): String? = LoginStore.getInstance(AppSdk.getContext()).loginToken
}
