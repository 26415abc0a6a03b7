/*
 * Failure callback that forwards the code and message to the file engine callback's onError,
 * passing null in place of the call.
 */
package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable

/**
 * RetrofitFileEngine 请求失败回调
 */
class RetrofitFileEngineExecute2(private val retrofitFileEngine: RetrofitFileEngine) :
    (Cancelable, Int, String) -> Unit {
    override fun invoke(call: Cancelable, code: Int, message: String) {
        retrofitFileEngine.callback().onError(null, code, message)
    }
}
