/*
 * Acts as a (Long, Long) function for one file path: when JsonRequest reports debug mode it logs
 * the path and both values, then hands all three to the optional timing listener.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.net.http2.JsonRequest
import app.net.http2.TimingListener
import app.tracker.support.util.StringDecoder

class TricksServiceBodyCallback(private val filePath: String, private val progressListener: TimingListener?) :
    (Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long) {
        if (JsonRequest.isDebug()) {
            Log.d(StringDecoder.decode("K1YzTRxANnUYXSNfHEERQRdQ"), StringDecoder.decode("DEMuVxhXBFEVVmJIC1wlShxAMRg=") + filePath + StringDecoder.decode("VRM=") + p1 + StringDecoder.decode("VRM=") + p2)
        }
        // Both values go to the listener unchanged and in their original order; with a null
        // listener only the debug log happens.
        progressListener?.onTiming(filePath, p1, p2)
    }

}
