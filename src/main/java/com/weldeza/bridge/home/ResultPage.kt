/*
 * Result-page settings held by CameraConfig, which needs them Serializable to serialize itself.
 */
package com.weldeza.bridge.home

import java.io.Serializable

data class ResultPage(
    var resultAct: Class<*>? = null,
    //结果页携带的URL
    var url: String,
    //结果页的类型 二维码还是拍照
    var type:ResultType):Serializable
