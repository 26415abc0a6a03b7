package app.kit.service.vip

import android.app.Activity
import android.content.Context
import app.init.registry.Initializable
import app.navigation.AdEventListener
import com.weldeza.stepcount.ads.helper.AdLoadHelper

/** The VIP page's reward ad, the alternative to buying: readied ahead, shown, released with the page. */
interface AdService : Initializable {
    fun load(type: Int)

    fun show(activity: Activity, callback: AdCallback)

    fun onDestroyed()

    /** Over the ad helper's unit "vip_reward" (its type and placement come from the cloud's ad units). */
    class Reward : AdService {
        override fun init(context: Context) {}

        override fun load(type: Int) = AdLoadHelper.loadAd(null, UNIT, null, false, true, 0, null)

        override fun show(activity: Activity, callback: AdCallback) =
            AdLoadHelper.loadAd(activity, UNIT, null, true, true, 0, object : AdEventListener() {
                override fun onLoad() = callback.onAdLoaded()
                override fun onOpen() = callback.onAdShow()
                override fun onClick() = callback.onAdClick()
                override fun onReady() = callback.onVideoComplete()
                override fun onReward() = callback.onRewardVerify()
                override fun onEvent(event: String?, message: String?) = callback.onAdClose()
                override fun onClose() = callback.onAdError(null, null)
                override fun onFail() = callback.onAdError(null, null)
            })

        override fun onDestroyed() = AdLoadHelper.remove(UNIT)
    }

    companion object {
        const val UNIT = "vip_reward"
    }
}
