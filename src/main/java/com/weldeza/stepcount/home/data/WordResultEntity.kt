/*
 * Holds a log id, a WordsResult list and a count, all nullable.
 */
package com.weldeza.stepcount.home.data

data class WordResultEntity(
    val log_id: Long?,
    val words_result: List<WordsResult>?,
    val words_result_num: Int?
)
