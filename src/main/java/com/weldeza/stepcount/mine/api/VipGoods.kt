/*
 * Describes one purchasable membership item, parcelable so it can be passed in Intents or Bundles,
 * with every price held as a string.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * When not given, isTrial defaults to 0 and unitSuffix to empty; extra, everyPrice and tag may be
 * null.
 */
@Keep
@Parcelize
data class VipGoods(
        val equityId: String,
        val goodsId: String,
        val goodsName: String,
        val price: String,
        val oriPrice: String,
        val disPrice: String,
        val days: Int,
        val isTrial: Int = 0,
        val flags: List<String>,
        val images: List<String>,
        val extra: GoodsExtra?,
        val unitSuffix: String = "",
        val everyPrice: String?,
        val tag: String?
) : Parcelable
