package com.weldeza.bridge.home

import java.io.Serializable

/**
 * 相机页配置信息
 */
data class CameraConfig(
    //相机界面头部的标题
    var title:String,
    //是否是解析二维码模式
    var isScanQrCodeMode:Boolean = false,
    var resultPage: ResultPage
): Serializable
