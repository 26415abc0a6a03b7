package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable
import retrofit2.Call
import retrofit2.Retrofit as ServiceClient

/**
 * A request whose answer the client's converter turns into an object, handed to the callback.
 */
class RetrofitJsonEngine(
    url: String,
    private val request: (ServiceClient) -> Call<*>,
    private val callback: RetrofitBaseEngine.Callback
) : RetrofitBaseEngine(url) {

    fun callback(): RetrofitBaseEngine.Callback = callback

    override fun createCall(serviceClient: ServiceClient): Cancelable =
        RetrofitCall(request(serviceClient), RetrofitJsonEngineExecute1(this), RetrofitJsonEngineExecute2(this)).start()
}
