package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit as ServiceClient
import java.io.IOException

/**
 * One request over the Retrofit client of NetManager: createCall makes and starts the call on the engine's own
 * client, or on one made for baseUrl(); start() does that and returns the running call.
 */
abstract class RetrofitBaseEngine(private val url: String) {

    /** What the engine reports to: the converted answer, or (null, code, message). */
    interface Callback {
        fun onSuccess(result: Any?)
        fun onError(result: Any?, code: Int, message: String)
    }

    var serviceClient: ServiceClient? = null

    fun baseUrl(): String = url

    abstract fun createCall(serviceClient: ServiceClient): Cancelable

    fun start(): Cancelable = RetrofitBaseEngineMCall2(this).invoke()

    /**
     * A started Retrofit call: a 2xx answer goes through [convert] to [onSuccess]; another status gives
     * (status, reason), and a failure to connect or to read the answer (-1, message) to [onError].
     */
    class RetrofitCall(
        private val call: Call<*>,
        private val onSuccess: (Cancelable, Any?) -> Unit,
        private val onError: (Cancelable, Int, String) -> Unit,
        private val convert: (Any?) -> Any? = { it }
    ) : Cancelable {
        @Suppress("UNCHECKED_CAST")
        fun start(): RetrofitCall {
            (call as Call<Any?>).enqueue(object : retrofit2.Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (!response.isSuccessful) {
                        onError(this@RetrofitCall, response.code(), response.message())
                        return
                    }
                    val result = try {
                        convert(response.body())
                    } catch (e: IOException) {
                        onError(this@RetrofitCall, -1, e.message ?: e.javaClass.name)
                        return
                    }
                    onSuccess(this@RetrofitCall, result)
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    onError(this@RetrofitCall, -1, t.message ?: t.javaClass.name)
                }
            })
            return this
        }

        override fun cancel() {
            call.cancel()
        }
    }
}
