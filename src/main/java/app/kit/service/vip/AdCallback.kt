package app.kit.service.vip

/** The steps of a reward ad as the VIP page hears them. */
open class AdCallback {
    open fun onAdLoaded() {}
    open fun onAdShow() {}
    open fun onAdClick() {}
    open fun onVideoComplete() {}
    open fun onRewardVerify() {}
    open fun onAdClose() {}
    open fun onAdError(code: String?, message: String?) {}
}
