/*
 * Carries a nullable landmark string, so readers must handle it being absent.
 */
package com.weldeza.stepcount.home.data

data class ReSignResultSection(val landmark: String?)
