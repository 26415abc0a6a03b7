/*
 * Acts as a (Long, Long) function for one file path: it logs a fixed debug message when
 * JsonRequest reports debug mode, then passes the path and both values to the optional listener.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.net.http2.JsonRequest
import app.net.http2.TimingListener
import app.tracker.support.util.StringDecoder

/**
 * The listener comes before the path here, the reverse of TricksServiceBodyCallback's constructor.
 */
class UploadFileBodyCallback(
    private val progressListener: TimingListener?,
    private val filePath: String
) : (Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long) {
        if (JsonRequest.isDebug()) {
            Log.d(
                StringDecoder.decode("K1YzTRxANnUYXSNfHEERQRdQ"),
                StringDecoder.decode("DEMuVxhXBFEVVmJIC1wlShxAMRg=")
            )
        }
        progressListener?.onTiming(filePath, p1, p2)
    }

}
