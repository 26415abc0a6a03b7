/*
 * Pairs the user's info with a list of task groups, each group holding tasks.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class TaskInfoEntity(
        val userInfo: UserInfo,
        val taskInfo: ArrayList<TaskInfoItemBean>

)
