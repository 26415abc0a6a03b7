package com.weldeza.stepcount.home.data

/** Where a result lies in the picture, in picture pixels. */
data class Location(
    var left: Int,
    var top: Int,
    var width: Int,
    var height: Int
)
