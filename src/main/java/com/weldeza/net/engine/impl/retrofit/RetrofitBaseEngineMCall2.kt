/*
 * Builds the engine's request call. It uses the engine's own service client when set, and
 * otherwise one made by ServiceClientFactory from the engine's base URL.
 */
package com.weldeza.net.engine.impl.retrofit

import app.tasks.Cancelable

/**
 * 创建 RetrofitBaseEngine 的请求调用
 */
class RetrofitBaseEngineMCall2(private val retrofitBaseEngine: RetrofitBaseEngine) : () -> Cancelable {
    override fun invoke(): Cancelable {
        val serviceClient = retrofitBaseEngine.serviceClient
        return retrofitBaseEngine.createCall(
            serviceClient ?: ServiceClientFactory.create(retrofitBaseEngine.baseUrl())
        )
    }
}
