package com.weldeza.stepcount.home.camera.crop.extensions

// No-op callback used when scaling to a point finishes.
internal val AnimateScaleToPointCallback: () -> Unit = { }
