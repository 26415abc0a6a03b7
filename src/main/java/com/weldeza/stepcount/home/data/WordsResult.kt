/*
 * Wraps one nullable words string, the element type of WordResultEntity's list.
 */
package com.weldeza.stepcount.home.data

data class WordsResult(
    val words: String?
)
