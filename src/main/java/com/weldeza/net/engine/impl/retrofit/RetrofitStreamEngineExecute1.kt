/*
 * Adapts a two-argument callback into a function object that passes the received value, ignoring
 * the Cancelable, to the adapter callback's onResult.
 */
package com.weldeza.net.engine.impl.retrofit

import app.network.api.call.request.adapter.GenericCallAdapter
import app.tasks.Cancelable

// Lambda 表达式映射 1
class RetrofitStreamEngineExecute1(private val adapter: GenericCallAdapter<Any?>) : Function2<Cancelable, Any?, Unit> {
    override fun invoke(cancelable: Cancelable, o: Any?) {
        adapter.callback.onResult(o)
    }
}
