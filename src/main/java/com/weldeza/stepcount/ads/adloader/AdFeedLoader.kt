/*
 * Loads one native ad from a mediation SDK for a placement and renders it into the host container,
 * choosing a view by whether the ad is express and by its image mode. load() reuses an ad that is
 * already ready; otherwise it marks a request as in flight and asks the shared loader, whose
 * callback shows the ad when enabled. showAd attaches impression and click reporting, reports an
 * impression at once, then adds at most one view. nativeAd, adLoader and adContainer are shared by
 * load, showAd and destroy, and destroy releases all three.
 */
package com.weldeza.stepcount.ads.adloader

import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import ad.fullvideo.adapter.RewardAdAdapter as AdLoader
import app.ad.mediation.loader.NativeAdLoader
import app.nativead.view.AdContainerView
import app.nativead.view.BannerAdView
import app.nativead.view.ExpressAdView
import app.nativead.view.NativeAdView
import app.tracker.support.util.StringDecoder

class AdFeedLoader : AdLoader() {

    /**
     * Set by the load callback; cleared by destroy or by a view's close callback, so a later
     * load() makes a fresh request.
     */
    var nativeAd: GMNativeAd? = null
    /**
     * Built lazily on the first load() that passes its guards, then reused for every later request
     * until destroy.
     */
    var adLoader: NativeAdLoader? = null
    /**
     * Assigned only in the video branch of showAd, so pause, resume and destroy reach no view for
     * image or express ads.
     */
    var adContainer: AdContainerView? = null
    /**
     * Set true on the first successful load; nothing in this class resets it.
     */
    var isAdLoaded = false

    fun pause() {
        adContainer?.onPause()
    }

    fun resume() {
        adContainer?.onResume()
    }

    fun getMediaUrl(): String? {
        // Image modes: 2, 3, 16 single image; 4 image group; 5, 15 video
        return when (nativeAd?.adImageMode) {
            2, 16, 3 -> nativeAd?.imageUrl
            // Image groups become one string through joinToString's default ", " separator, so two
            // URLs "a" and "b" give "a, b".
            4 -> nativeAd?.imageList?.joinToString()

            15, 5 -> {
                nativeAd?.videoUrl
            }

            else -> null
        }
    }

    /**
     * Each guard returns silently with nothing reported; isCallShow only travels into the reports,
     * true when load() reuses a ready ad and false after a fresh load.
     */
    fun showAd(isCallShow: Boolean) {
        if (!isEnabled()) return
        if (getContainer() == null) return
        if (nativeAd?.isReady != true) {
            return
        }

        // The callbacks read nativeAd when they fire, not when they are attached, so after the ad
        // is cleared their fields come through as null.
        nativeAd?.setNativeAdListener(object : GMNativeAdListener {
            override fun onAdShow() {
                val mediaUrl = getMediaUrl()
                getReporter()?.trackImpression(
                    isCallShow,
                    "",
                    resolveNetwork(
                        nativeAd?.showEcpm?.adnName,
                        7
                    ),
                    toNetworkType(7),
                    nativeAd?.title,
                    nativeAd?.description,
                    mediaUrl,
                    nativeAd?.showEcpm?.preEcpm,
                    nativeAd?.showEcpm?.adNetworkRitId,
                    nativeAd?.showEcpm?.reqBiddingType,
                )
            }

            override fun onAdClick() {
                val mediaUrl = getMediaUrl()
                getReporter()?.trackVideo(
                    isCallShow,
                    "",
                    resolveNetwork(
                        nativeAd?.showEcpm?.adnName,
                        7
                    ),
                    nativeAd?.adImageMode,
                    nativeAd?.title,
                    nativeAd?.description,
                    mediaUrl,
                    nativeAd?.showEcpm?.preEcpm,
                    nativeAd?.showEcpm?.adNetworkRitId,
                    nativeAd?.showEcpm?.reqBiddingType,
                )
            }
        })
        // Reported before any view is chosen, so it is sent even for image mode 4, which gets no
        // view.
        val mediaUrl = getMediaUrl()
        getReporter()?.reportImpression(
            isCallShow,
            "",
            resolveNetwork(nativeAd?.showEcpm?.adnName, 7),
            toNetworkType(7),
            nativeAd?.title,
            nativeAd?.description,
            mediaUrl,
            nativeAd?.showEcpm?.preEcpm,
            nativeAd?.showEcpm?.adNetworkRitId,
            nativeAd?.showEcpm?.reqBiddingType,
        )

        // The express check comes before the image mode, so an express ad never reaches the when
        // below; this branch does not clear the container first.
        if (nativeAd?.isExpressAd == true) {
            getActivity()?.let { activity ->
                val adView = BannerAdView(activity)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                getContainer()?.addView(adView, ViewGroup.LayoutParams(-1, -2))
                adView.bind(activity, nativeAd)
            }
            return
        }

        when (nativeAd?.adImageMode) {
            2, 3, 16,
                -> {
                // Clearing first keeps a single ad view in the container across repeated calls.
                getContainer()?.removeAllViews()
                getActivity()?.let { activity ->
                    val adView = ExpressAdView(activity, null, 0)
                    // On close the ad is reported, destroyed and dropped, so the next load()
                    // requests a new ad rather than reshowing this one.
                    adView.onAdCloseCallback = {
                        getReporter()?.trackLoaded(
                            isCallShow,
                            "",
                            resolveNetwork(
                                nativeAd?.showEcpm?.adnName,
                                7
                            ),
                            toNetworkType(7),
                            nativeAd?.showEcpm?.preEcpm,
                            nativeAd?.showEcpm?.adNetworkRitId,
                            nativeAd?.showEcpm?.reqBiddingType
                        )
                        nativeAd?.destroy()
                        nativeAd = null
                    }
                    getContainer()?.addView(adView, ViewGroup.LayoutParams(-1, -2))
                    adView.bind(activity, nativeAd)
                }
            }

            // Image groups get no view of their own
            4 -> Unit

            15, 5 -> {
                getContainer()?.removeAllViews()
                getActivity()?.let { activity ->
                    val adView = NativeAdView(activity, null, 0)
                    adView.onAdCloseCallback = {
                        getReporter()?.trackLoaded(
                            isCallShow,
                            "",
                            resolveNetwork(
                                nativeAd?.showEcpm?.adnName,
                                7
                            ),
                            toNetworkType(7),
                            nativeAd?.showEcpm?.preEcpm,
                            nativeAd?.showEcpm?.adNetworkRitId,
                            nativeAd?.showEcpm?.reqBiddingType
                        )
                        nativeAd?.destroy()
                        nativeAd = null
                    }
                    // Kept so pause, resume and destroy can reach the video view.
                    adContainer = adView
                    getContainer()?.addView(adView, ViewGroup.LayoutParams(-1, -2))
                    adView.bind(activity, nativeAd)
                }
            }

            else -> {
                if (nativeAd?.isExpressAd == true) {
                    getActivity()?.let { activity ->
                        val adView = BannerAdView(activity)
                        getContainer()?.addView(adView, ViewGroup.LayoutParams(-1, -2))
                        adView.bind(activity, nativeAd)
                    }
                }
            }
        }
    }

    /**
     * Same teardown as destroy.
     */
    fun clear() {
        destroy()
    }

    override fun load() {
        val placementId = getAdId() ?: return
        val activity = getActivity() ?: return

        // A ready ad is shown without a new request, reported with isCallShow true.
        if (nativeAd?.isReady == true) {
            showAd(true)
            return
        }
        // The loaded flag marks a request in flight: it is set before loadAd and cleared in both
        // callbacks, so repeated calls during a request send only one.
        if (isLoaded()) {
            return
        }
        setLoaded(true)

        getReporter()?.initSession(getTag(), placementId)
        if (adLoader == null) {
            adLoader =
                NativeAdLoader(activity, object : GMNativeAdLoadCallback {
                    override fun onAdLoaded(nativeAdList: List<GMNativeAd>) {
                        // Only the first ad is kept; an empty list goes to the failure path with
                        // code -1.
                        nativeAd = nativeAdList.getOrNull(0)
                        if (nativeAd == null) {
                            onAdLoadedFail(
                                AdError(-1, StringDecoder.decode("F1I2UQ9WYlEKEyxNFV8="))
                            )
                        } else {
                            // The flag is cleared before showing, so a load() from inside showAd's
                            // path can request again.
                            setLoaded(false)
                            getReporter()?.trackShow()
                            isAdLoaded = true
                            if (isEnabled()) {
                                showAd(isCallShow = false)
                            }
                        }

                    }

                    override fun onAdLoadedFail(adError: AdError) {
                        setLoaded(false)
                        getReporter()?.reportFailure(adError)
                    }
                })
        }
        // Every call that passes the guards requests again through the same loader and callback.
        adLoader?.loadAd(placementId, 1, 2)
    }

    /**
     * The close callback runs before the view is destroyed, so a teardown sends the same report as
     * a user close; the ad and loader are then released and nulled so the next load() builds both
     * afresh.
     */
    override fun destroy() {
        super.destroy()
        adContainer?.onAdCloseCallback?.invoke()
        adContainer?.onDestroy()
        adContainer = null
        nativeAd?.destroy()
        nativeAd = null
        adLoader?.destroy()
        adLoader = null
    }
}
