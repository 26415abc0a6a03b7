/*
 * A three-argument function object that forwards each call to the parser fetched from the
 * BaseCancelable it wraps. When no parser is set, the uninitialized-property exception is thrown,
 * so the NullPointerException after it is never reached.
 */
package com.weldeza.common_data.api

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

import app.data.cache.base.BaseCancelable
import app.common.net.parser.BaseApiParser
import app.tracker.support.util.StringDecoder

class BaseApiInterceptor(private val base: BaseCancelable<*>) :
    Lambda<Unit>(3), (Any?, Int, String) -> Unit {
    override fun invoke(p1: Any?, p2: Int, p3: String) {
        val parser: BaseApiParser? = BaseCancelable.getDialogListener(base)
        // The parser is set late; fail the same way an unset lateinit property does
        if (parser == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("FGEnWRVwI1QVUSNbEg=="))
            throw NullPointerException()
        }
        // All three arguments pass through unchanged and in order.
        parser.parse(p1, p2, p3)
    }
}
