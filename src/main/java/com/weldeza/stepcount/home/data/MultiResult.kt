/*
 * Groups Multi entries with a log id and a stated result count.
 */
package com.weldeza.stepcount.home.data

data class MultiResult(
    var log_id:Long,
    var result_num:Int,
    var result:List<Multi>

)
