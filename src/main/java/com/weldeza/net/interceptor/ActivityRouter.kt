package com.weldeza.net.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request of the Retrofit client: method, url, then the status and how long it took.
 */
class ActivityRouter : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        Log.d("NetManager", "${request.method} ${request.url}")
        val response = chain.proceed(request)
        Log.d("NetManager", "${response.code} ${request.url} ${System.currentTimeMillis() - start} ms")
        return response
    }
}
