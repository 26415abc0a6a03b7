/*
 * Holds a response's log id, result count and one Wine result.
 */
package com.weldeza.stepcount.home.data

data class WineResult constructor(
        var log_id: Long,
        var result_num: Int,
        var result: Wine
)
