/*
 * Describes one detected item by name, score, probability and its Location.
 */
package com.weldeza.stepcount.home.data

data class Multi(
    var score: Float,
    var name: String,
    var location: Location,
    var probability: Float
)
