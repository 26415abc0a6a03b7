/*
 * Supplies a new ImageAdapter each time this factory is invoked.
 */
package com.weldeza.stepcount.common_ui.view

import app.ui.adapter2.ImageAdapter

object GridViewAdapterFactory : () -> ImageAdapter {

    override fun invoke(): ImageAdapter {
        return ImageAdapter()
    }

}
