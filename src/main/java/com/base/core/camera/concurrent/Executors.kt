package com.base.core.camera.concurrent

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** The context's main-thread executor. */
val Context.executor: Executor
    get() = ContextCompat.getMainExecutor(this)
