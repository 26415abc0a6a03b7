package com.weldeza.stepcount.home.camera.crop.extensions

// No-op callback used when animating to a matrix finishes.
internal val AnimateToMatrixCallback: () -> Unit = { }
