/*
 * Pairs mutable wineNameCn and countryCn strings describing one wine.
 */
package com.weldeza.stepcount.home.data

data class Wine(
    var wineNameCn: String,
    var countryCn: String,
) {
}
