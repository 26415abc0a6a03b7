package com.base.scan.result

/** The text of the last code the camera read, for the clipboard screen. */
object AgreementProvider {
    private var scanResult: String = ""

    @JvmStatic
    fun setScanResult(text: String) {
        scanResult = text
    }

    @JvmStatic
    fun getScanResult(): String = scanResult
}
