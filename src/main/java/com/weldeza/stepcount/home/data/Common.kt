/*
 * Holds one scored match with a keyword; root and wineNameCn may be omitted when constructing.
 */
package com.weldeza.stepcount.home.data

data class Common(
    var score: Float,
    var root: String = "",
    var keyword: String,
    var wineNameCn: String = ""
) {
}
