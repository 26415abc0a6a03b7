package app.kit.lib.toast

import android.content.Context
import app.storage.media.image.MediaScanHelper

/** A short toast. */
object ToastHelper {
    fun show(context: Context, text: CharSequence) = MediaScanHelper.showToast(context, text)
}
