package app.mine.ui.common

import android.content.Context
import android.widget.Toast
import app.storage.media.image.MediaScanHelper

/** A toast of the given length. */
object ToastHelper {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence, duration: Int = Toast.LENGTH_SHORT) =
        MediaScanHelper.show(context, text, duration)
}
