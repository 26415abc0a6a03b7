/*
 * Success callback that ignores the call and hands the result, which may be null, to the JSON
 * engine callback's onSuccess.
 */
package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable

/**
 * RetrofitJsonEngine 请求成功回调
 */
class RetrofitJsonEngineExecute1(private val retrofitJsonEngine: RetrofitJsonEngine) :
    (Cancelable, Any?) -> Unit {
    override fun invoke(call: Cancelable, result: Any?) {
        retrofitJsonEngine.callback().onSuccess(result)
    }
}
