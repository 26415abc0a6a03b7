package com.weldeza.stepcount.ads.utils

import com.weldeza.bridge.mine.bean.AccountInfo
import org.bun.mittmdid.help.MiitHelper

class AccountInfoCallback(private val callback: ((String) -> Unit)?) :
    (AccountInfo?) -> Unit {
    override fun invoke(p1: AccountInfo?): Unit {
        // Does nothing without a callback, so the OAID lookup is skipped too.
        callback?.let {
            // Falls back to the device OAID when the account has no supaNo
            val oaid: String = p1?.supaNo ?: MiitHelper.getOAID()
            callback.invoke(oaid)

        }
        return Unit
    }

}
