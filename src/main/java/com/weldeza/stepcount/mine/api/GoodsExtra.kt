/*
 * Carries display text for a goods entry; @Parcelize generates the Parcelable code and @Keep
 * guards the class against shrinking.
 */
package com.weldeza.stepcount.mine.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Only position and minorTitle are non-null; every other field, including isHidden and payMode, is
 * a nullable String.
 */
@Keep
@Parcelize
data class GoodsExtra constructor(
        val position: String,
        val tag: String?, //角标
        val bottom: String?, //底部文字
        val unitPrice: String?, //单价
        val newUnitPrice: String?, //新单价
        val underLine: String?, //划线价
        val leftPrice: String?, //左边小价格
        val rightPrice: String?, //右边小价格
        val unitSuffix: String?, //单位后缀
        val isHidden: String?, //隐藏金额
        val payMode: String?, //付费模式
        val bindGoodsId: String?, //绑定商品的goodsId
        val everyPrice: String?, //均价
        val oriPriceDesc: String?,
        val minorTitle: String
) : Parcelable
