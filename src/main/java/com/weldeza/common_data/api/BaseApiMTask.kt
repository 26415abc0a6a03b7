/*
 * When invoked, calls BaseCancelable.createTask for the wrapped instance. The declared result type
 * is never produced, because invoke always ends by throwing.
 */
package com.weldeza.common_data.api

import kotlin.jvm.internal.Lambda

import app.data.cache.base.BaseCancelable

class BaseApiMTask(private val base: BaseCancelable<*>) : Lambda<BaseApiMTaskAnonymous>(0), () -> BaseApiMTaskAnonymous {
    override fun invoke(): BaseApiMTaskAnonymous {
        // The task factory never returns normally
        BaseCancelable.createTask(base)
        throw NullPointerException()
    }
}
