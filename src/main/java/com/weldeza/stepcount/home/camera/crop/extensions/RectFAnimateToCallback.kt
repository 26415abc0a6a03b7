package com.weldeza.stepcount.home.camera.crop.extensions

import android.graphics.RectF

// No-op update callback for RectF animations.
internal val RectFAnimateToCallback: (RectF) -> Unit = { }
