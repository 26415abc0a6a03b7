/*
 * Immutable snapshot of a user's coin state: today's earnings, level, withdrawal flag and panels.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class UserInfo(
    val ctime: Long,
    val intraDayCoinEarnings: Int,
    val level: LevelBean,
    val isWthdrawed: Boolean,
    val panels: ArrayList<PanelsItemBean>
)
