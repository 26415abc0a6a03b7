package app.kit.lib.vip.env

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.weldeza.bridge.paster.PasteManager

/** Whether the WeChat app, which WeChat Pay hands the order to, is installed. */
object PayChannelChecker {
    fun isAvailable(context: Context): Boolean =
        WXAPIFactory.createWXAPI(context, PasteManager.INSTANCE.wechatId, false).isWXAppInstalled
}
