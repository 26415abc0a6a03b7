/*
 * Holds an account's profile and its currencies. The lookups return the first currency matching a
 * fixed type, or null when currencies is null or has no match.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val uid: String?,
    val supaNo: String?,
    val nickName: String?,
    val mobile: String?,
    val openId: String?,
    val upic: String?,
    val isCheat: Boolean,

    val currencies: List<Currency>?
) {
    fun getGold(): Currency? {
        return currencies?.find { it.type == 1 }
    }

    fun getBalance(): Currency? {
        return currencies?.find { it.type == 3 }
    }

    /**
     * True only when openId is neither null nor empty.
     */
    fun isBindWechat(): Boolean {
        return !openId.isNullOrEmpty()
    }
}
