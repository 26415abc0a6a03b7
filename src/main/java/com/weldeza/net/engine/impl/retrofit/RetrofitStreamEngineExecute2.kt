/*
 * Adapts a three-argument error callback into a function object that passes the integer code and
 * message, with null as the first argument, to the adapter callback's onError.
 */
package com.weldeza.net.engine.impl.retrofit

import app.network.api.call.request.adapter.GenericCallAdapter
import app.tasks.Cancelable

// Lambda 表达式映射 2
class RetrofitStreamEngineExecute2(private val adapter: GenericCallAdapter<Any?>) : Function3<Cancelable, Int, String, Unit> {
    override fun invoke(cancelable: Cancelable, i: Int, s: String) {
        adapter.callback.onError(null, i, s)
    }
}
