package com.weldeza.net.engine.impl.retrofit

import com.weldeza.net.NetManager
import retrofit2.Retrofit as ServiceClient

/**
 * Makes a client for another base URL, with NetManager's OkHttp client, adapters and converters.
 */
object ServiceClientFactory {
    fun create(baseUrl: String): ServiceClient =
        NetManager.getInstance().serviceClient().newBuilder().baseUrl(baseUrl).build()
}
