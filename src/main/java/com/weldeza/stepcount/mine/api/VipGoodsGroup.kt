/*
 * Groups membership goods under one equity id and name, parcelable along with its VipGoods list.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VipGoodsGroup(
        val equityId: String,
        val equityName: String,
        val goods: List<VipGoods>
) : Parcelable
