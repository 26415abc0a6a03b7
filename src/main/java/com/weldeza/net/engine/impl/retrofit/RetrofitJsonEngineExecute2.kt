/*
 * Failure callback that forwards the code and message to the JSON engine callback's onError,
 * passing null in place of the call.
 */
package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable

/**
 * RetrofitJsonEngine 请求失败回调
 */
class RetrofitJsonEngineExecute2(private val retrofitJsonEngine: RetrofitJsonEngine) :
    (Cancelable, Int, String) -> Unit {
    override fun invoke(call: Cancelable, code: Int, message: String) {
        retrofitJsonEngine.callback().onError(null, code, message)
    }
}
