/*
 * Success callback that ignores the call and hands the result, which may be null, to the file
 * engine callback's onSuccess.
 */
package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable

/**
 * RetrofitFileEngine 请求成功回调
 */
class RetrofitFileEngineExecute1(private val retrofitFileEngine: RetrofitFileEngine) :
    (Cancelable, Any?) -> Unit {
    override fun invoke(call: Cancelable, result: Any?) {
        retrofitFileEngine.callback().onSuccess(result)
    }
}
