/*
 * Holds one shared configuration for building a Retrofit service client. Callers set the base URL,
 * and optionally an OkHttp client and extra call adapter factories. The first read of retrofit
 * builds the client from whatever is set at that moment. Because the build runs only once through
 * lazy, later setter calls do not change the built client. The OkHttp client used is rebuilt with
 * the listed interceptors plus ActivityRouter, and written back to okHttpClient, which is what
 * getClient then returns.
 */
package com.weldeza.net

import app.tasks.Placeholder
import retrofit2.Retrofit as ServiceClient
import app.tasks.factory.adapter.DefaultCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory as DefaultConverterFactory
import app.network.api.AgreementProvider
import com.weldeza.net.interceptor.ActivityRouter
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class NetManager {
    
    // 配置参数
    private lateinit var baseUrl: String
    var okHttpClient: OkHttpClient? = null
    private var callAdapterFactories: List<Placeholder>? = null
    
    // 拦截器列表
    private val interceptors: List<Interceptor> = mutableListOf()
    
    // Lazy 初始化 Retrofit
    private val retrofitLazy = lazy {
        val builder = ServiceClient.Builder()
        
        // 设置 baseUrl
        builder.baseUrl(baseUrl)
        
        // 设置 OkHttpClient
        val client = okHttpClient ?: OkHttpClient.Builder().build().also { okHttpClient = it }
        // Starts from the caller's client, or a default one when none was set, so its settings
        // carry over into the rebuilt client.
        val newClientBuilder = client.newBuilder()
        
        // 添加拦截器
        interceptors.forEach { newClientBuilder.addInterceptor(it) }
        newClientBuilder.addInterceptor(ActivityRouter())
        okHttpClient = newClientBuilder.build()
        builder.callFactory(okHttpClient!!)
        
        // 添加 CallAdapterFactory
        callAdapterFactories?.forEach { builder.addCallAdapterFactory(it) }
        // Added after the caller's factories, so Retrofit tries those first and falls back to this
        // one.
        builder.addCallAdapterFactory(DefaultCallAdapterFactory.create())
        
        // 添加 ConverterFactory
        builder.addConverterFactory(DefaultConverterFactory.create())
        
        // 构建 ServiceClient
        builder.build()
    }
    
    val retrofit: ServiceClient
        get() = retrofitLazy.value
    
    /**
     * 获取 ServiceClient 实例
     */
    fun serviceClient(): ServiceClient = retrofit

    fun getServiceClient(): ServiceClient = retrofit

    /** The OkHttp client the service client calls through (made with it). */
    fun getClient(): OkHttpClient? = okHttpClient

    /**
     * Must run before retrofit is first read, since the lateinit baseUrl is otherwise unset and
     * the build throws.
     */
    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun setCallAdapterFactories(factories: List<Placeholder>?) {
        callAdapterFactories = factories
    }

    companion object {
        @Volatile
        private var INSTANCE: NetManager? = null
        
        fun getInstance(): NetManager = INSTANCE ?: synchronized(this) {
            INSTANCE ?: NetManager().also { INSTANCE = it }
        }
    }
    
    // 空实现
    fun setAgreementProvider(provider: AgreementProvider?) {
    }
}
