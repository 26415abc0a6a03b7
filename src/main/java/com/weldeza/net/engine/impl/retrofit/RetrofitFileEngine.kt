package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File
import retrofit2.Retrofit as ServiceClient

/**
 * A download: the answer's bytes are written to the file, and the file is handed to the callback.
 */
class RetrofitFileEngine(
    url: String,
    private val request: (ServiceClient) -> Call<ResponseBody>,
    private val file: File,
    private val callback: RetrofitBaseEngine.Callback
) : RetrofitBaseEngine(url) {

    fun callback(): RetrofitBaseEngine.Callback = callback

    override fun createCall(serviceClient: ServiceClient): Cancelable =
        RetrofitCall(request(serviceClient), RetrofitFileEngineExecute1(this), RetrofitFileEngineExecute2(this)) { body ->
            (body as ResponseBody).byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }.start()
}
