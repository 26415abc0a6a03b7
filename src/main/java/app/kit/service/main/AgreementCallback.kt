package app.kit.service.main

import com.weldeza.bridge.home.ResultType

/** The name a scan type is reported under. */
object AgreementCallback {
    fun typeToString(type: ResultType): String = type.name
}
