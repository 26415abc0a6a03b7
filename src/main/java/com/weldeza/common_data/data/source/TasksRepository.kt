/*
 * Serves as a single RpcService that forwards send and cancelAll to both a remote and a local
 * service, and routes each enqueue request to one of them. enqueue runs on its own coroutine scope
 * and uses SyncBridge checks on the request config, the Context and the running flag to pick a
 * source. getTasksFromLocal falls back to the remote path when the local result is null. Callbacks
 * flow back through AgreementProvider.
 */
package com.weldeza.common_data.data.source

import android.content.Context
import app.sync.network.api.AgreementProvider
import app.sync.bridge.RpcService
import app.sync.bridge.SyncBridge
import app.sync.bridge.request.ActivityRouter
import app.tracker.support.util.StringDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TasksRepository(
    private val context: Context,
    private val remote: RpcService,
    private val local: RpcService
) : RpcService {
    companion object {
        @Volatile
        private var instance: TasksRepository? = null
        fun getInstance(context: Context, remote: RpcService, local: RpcService): TasksRepository = instance ?: synchronized(this) {
            instance ?: TasksRepository(context, remote, local).also { instance = it }
        }
    }

    /**
     * enqueue passes this to SyncBridge and resets it to false after each routing decision.
     * Nothing shown sets it to true.
     */
    private var running = false

    /**
     * Remote goes first, so an exception thrown by remote.send stops local.send from running.
     */
    override suspend fun send(title: String?, description: String?, data: Any?) {
        remote.send(title, description, data)
        local.send(title, description, data)
    }

    override suspend fun cancelAll() {
        remote.cancelAll()
        local.cancelAll()
    }

    /**
     * The config is read once, before enqueuing. Errors skip it and pass to the caller unchanged.
     */
    private suspend fun <T> getTasksFromRemoteDataSource(api: ActivityRouter<T>, callback: AgreementProvider<T>) {
        val cacheParams = api.get().params.config
        remote.enqueue(api, object : AgreementProvider<T> {
            override fun onResult(tasks: T) {
                if (cacheParams != null) {
                    // never returns normally
                    cacheParams.update()
                }
                callback.onResult(tasks)
            }

            override fun onError(tasks: T?, error: Int, message: String?) {
                callback.onError(tasks, error, message)
            }
        })
    }

    /**
     * Both outcomes are re-dispatched to Main. A null local result is reported as error -3 when
     * the Context check holds; otherwise the request is retried remotely.
     */
    private suspend fun <T> getTasksFromLocal(api: ActivityRouter<T>, callback: AgreementProvider<T>) {
        local.enqueue(api, object : AgreementProvider<T> {
            override fun onResult(result: T) {
                scope.launch(Dispatchers.Main) {
                    if (result != null) {
                        callback.onResult(result)
                    } else {
                        when {
                            SyncBridge.INSTANCE.checkAgreement(context) -> callback.onError(null, -3, StringDecoder.decode("no7T38Kvp4T71vqA"))
                            else -> getTasksFromRemoteDataSource(api, callback)
                        }
                    }
                }
            }

            override fun onError(result: T?, code: Int, msg: String?) {
                scope.launch(Dispatchers.Main) { callback.onError(result, code, msg) }
            }
        })
    }

    /**
     * This rejection with -2 happens synchronously on the caller's thread, before any coroutine
     * starts.
     */
    override fun <T> enqueue(api: ActivityRouter<T>, callback: AgreementProvider<T>) {
        if (SyncBridge.INSTANCE.checkAgreement(api)) {
            callback.onError(null, -2, StringDecoder.decode(""))
            return
        }
        scope.launch {
            val cacheParams = api.get().params.config
            when {
                // The local branch is taken when the Context check holds or the config/running
                // check fails. With a null config, that branch reports -3 instead.
                SyncBridge.INSTANCE.checkAgreement(context) || !SyncBridge.INSTANCE.checkAgreement(cacheParams, running) -> {
                    if (cacheParams != null) {
                        withContext(Dispatchers.IO) { // 使用缓存数据
                            getTasksFromLocal(api, callback)
                        }
                    } else {
                        withContext(Dispatchers.Main) { // 不使用缓存数据
                            callback.onError(null, -3, StringDecoder.decode("no7T38Kvp4T71vqA"))
                        }
                    }
                }
                else -> withContext(Dispatchers.Main) { // 不使用缓存数据
                    getTasksFromRemoteDataSource(api, callback)
                }
            }
            // This runs once the chosen branch has dispatched the request, not necessarily once
            // its callback has fired.
            running = false
        }
    }

    suspend fun releaseResources() {
        cancelAll()
    }

    /*-- Coroutine*/
    private val coroutineName: String = StringDecoder.decode("")
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Uncaught exceptions go to
     * handleException.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(
        job + CoroutineName(coroutineName) + CoroutineExceptionHandler { context, exception ->
            handleException(context, exception)
        }
    )

    /**
     * Every uncaught failure in the scope triggers cancelAll on both sources. The context and
     * exception are not inspected.
     */
    private fun handleException(context: CoroutineContext, e: Throwable) {
        scope.launch {
            cancelAll()
        }
    }
}
