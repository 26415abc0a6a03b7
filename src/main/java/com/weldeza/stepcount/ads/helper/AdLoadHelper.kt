/*
 * Keeps one shared registry of ad loaders keyed by ad unit id, and builds the loader class that
 * matches a type parsed from a configuration string resolved for that id. loadAd and showAd reuse
 * a registered loader after resetting its fields. Otherwise they call parseConfig to get a
 * placement id and a numeric type, then createLoader, which registers the new loader before load()
 * is called. setClass installs the AdLifecycleCallbacks router: feed loaders (type 7) are also
 * recorded in its per-Activity map, and its dismiss callback tears everything down through
 * release(). Without setClass the router stays null, so feed loaders are not recorded per Activity
 * and showAd takes its Activity from ActivityTracker.
 */
package com.weldeza.stepcount.ads.helper

import android.app.Activity
import android.view.ViewGroup

import app.core.ad.fullvideo.adapter.Adapter
import ad.fullvideo.adapter.RewardAdAdapter as AdLoader
import ad.fullvideo.adapter.BannerAdController
import ad.fullvideo.adapter.FullScreenAdManager
import ad.fullvideo.adapter.FullVideoAdapter
import ad.fullvideo.adapter.InterstitialAdManager
import ad.fullvideo.adapter.RewardAdAdapter2 as ServiceRequest

import app.ad.lifecycle.AdLifecycleCallbacks
import app.ads.AgreementProvider as AdSdkManager
import app.core.sdk.ad.crypto.CryptoUtils
import app.cache.lifecycle.ActivityTracker
import app.navigation.AdEventListener
import app.tracker.support.util.StringDecoder
import app.cloud.config.CloudFacade

import com.weldeza.stepcount.ads.adloader.AdFeedLoader

object AdLoadHelper {

    /**
     * Keyed by the ad unit id string exactly as passed in, not by the parsed placement id.
     * createLoader writes entries, setClass's loaderCallback and remove() delete them, and
     * release() empties the map.
     */
    private val loaders = HashMap<String, AdLoader>()

    /**
     * Set only by setClass and nulled by release(). Every use goes through ?., so a null router
     * simply skips the per-Activity registration and the Activity lookup.
     */
    private var router: AdLifecycleCallbacks? = null

    /**
     * 通知广告上下文
     *
     * 该方法会创建一个广告生命周期回调对象 [AdLifecycleCallbacks] 并进行初始化，
     * 同时设置关闭和移除广告的回调，最后将该对象赋值给成员变量 [AdLoadHelper.router]。
     *
     * @param clz 广告对应的 Activity 类
     */
    fun setClass(clz: Class<*>) {
        // Each call replaces router with a fresh instance; the previous one is unregistered and
        // dropped.
        router?.unregister()
        val adRouter = AdLifecycleCallbacks()
        adRouter.register()
        adRouter.targetClass = clz
        // 设置广告关闭回调
        adRouter.dismissCallback = {
            release()
        }
        // 设置广告移除回调
        adRouter.loaderCallback = { adLoader ->
            if (loaders.values.contains(adLoader)) {
                // Removing through the values view drops the first entry mapped to this loader;
                // destroy() is not called on the loader here.
                loaders.values.remove(adLoader)
            }
        }
        // Because dismissCallback calls release(), which sets router to null, this router ends its
        // own lifetime, and setClass must run again to restore per-Activity tracking.
        router = adRouter
    }

    /**
     * 创建广告加载器
     *
     * @param isOnly 是否为独立广告（不绑定到特定 Activity）
     * @param activity 关联的 Activity，可为 null
     * @param adUnitId 广告单元 ID
     * @param placementId 广告位 ID
     * @param adType 广告类型
     * @param group 广告容器，仅对特定广告类型有效，可为 null
     * @param isShow 是否立即展示广告
     * @param cacheEnable 是否启用缓存
     * @param listener 广告监听器，可为 null
     * @return 创建成功的广告加载器，若广告类型无效则返回 null
     */
    fun createLoader(
        isOnly: Boolean,
        activity: Activity?,
        adUnitId: String,
        placementId: String,
        adType: Int,
        group: ViewGroup? = null,
        isShow: Boolean = true,
        cacheEnable: Boolean = false,
        listener: AdEventListener? = null,
        retryCount: Int = 0,
    ): AdLoader? {
        var adLoader: AdLoader? = null

        // Types map to loaders as follows: 1 Adapter, 2 InterstitialAdManager, 4 ServiceRequest, 5
        // BannerAdController, 6 FullScreenAdManager, 7 AdFeedLoader and 8 FullVideoAdapter. Any
        // other value, including 3, matches no branch, leaves adLoader null and makes the method
        // return null.
        when (adType) {
            1 -> {
                // Only types 1 and 7 receive the container group, and only type 1 receives
                // cacheEnable. Type 2 also never receives isShow, so for those loaders these
                // fields stay as the loader class leaves them.
                adLoader = Adapter().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.container = group
                    this.eventListener = listener
                    this.cacheEnable = cacheEnable
                    this.retryCount = retryCount
                    this.enabled = isShow
                }
            }
            2 -> {
                adLoader = InterstitialAdManager().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
            }
            4 -> {
                adLoader = ServiceRequest().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.enabled = isShow
                    // Types 4 and 8 set mRetryCount to a fixed 1 in addition to the caller's
                    // retryCount.
                    this.mRetryCount = 1
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
            }
            5 -> {
                adLoader = BannerAdController().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.enabled = isShow
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
            }
            6 -> {
                adLoader = FullScreenAdManager().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.enabled = isShow
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
            }
            // 信息流广告
            7 -> {
                adLoader = AdFeedLoader().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.container = group
                    this.enabled = isShow
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
                // Only feed loaders go into the router's per-Activity map, and only when isOnly is
                // false and the Activity is non-null. showAd passes isOnly true, so the feed
                // loaders it creates stay out of that map.
                if (!isOnly && activity != null) router?.loaders?.put(activity, adLoader)
            }
            8 -> {
                adLoader = FullVideoAdapter().apply {
                    this.tag = adUnitId
                    this.activity = activity
                    this.adId = placementId
                    this.enabled = isShow
                    this.mRetryCount = 1
                    this.eventListener = listener
                    this.retryCount = retryCount
                }
            }
        }
        if (adLoader == null) return null
        // A loader already stored under the same id is replaced without destroy() being called on
        // it.
        loaders[adUnitId] = adLoader
        return adLoader
    }

    /**
     * 加载广告
     *
     * @param activity 广告所在的 Activity，可为 null
     * @param adUnitId 广告单元 ID，用于标识要加载的广告，不能为空
     * @param group 包含广告的容器视图，可为 null
     * @param isShow 是否立即显示广告，默认为 true
     * @param cacheEnable 是否启用广告缓存，默认为 false
     * @param listener 广告事件监听器，可为 null
     */
    fun loadAd(
        activity: Activity?,
        adUnitId: String,
        group: ViewGroup? = null,
        isShow: Boolean = true,
        cacheEnable: Boolean = false,
        retryCount: Int = 0,
        listener: AdEventListener? = null
    ) {
        // 检查广告单元 ID 是否为空，如果为空则直接返回
        if (adUnitId.isEmpty()) return

        // 尝试从已加载的广告映射中获取该广告单元 ID 对应的广告加载器
        val loader = loaders[adUnitId]
        // 如果广告加载器已经存在，则更新其相关属性
        if (loader != null) {
            // 特殊处理 AdFeedLoader 类型的广告加载器，更新其 Activity 映射
            if (loader is AdFeedLoader && activity != null) {
                // Re-records an existing feed loader against the new Activity, matching the
                // registration createLoader does when isOnly is false.
                router?.loaders?.put(activity, loader)
            }
            // 设置广告加载器的重试次数
            loader.retryCount = retryCount
            // 设置广告加载器的缓存开关
            loader.cacheEnable = cacheEnable
            // 设置广告加载器的 Activity
            loader.activity = activity
            // 设置广告加载器的容器视图
            loader.container = group
            // 设置广告加载器的事件监听器
            loader.eventListener = listener
            // 设置广告加载器是否立即显示
            loader.enabled = isShow
            // 调用加载方法，开始加载广告
            loader.load()
            // 结束当前方法
            return
        }

        // 如果广告加载器不存在，则解析广告单元 ID 的配置信息
        val config = parseConfig(adUnitId) ?: return
        val placementId = config.first
        if (placementId.isEmpty()) return
        // The range check below lets 3 through, but createLoader returns null for that type, so
        // newLoader?.load() then does nothing.
        val adType = config.second
        // 检查广告类型是否在有效范围内（1 到 8）
        if (adType !in 1..8) return

        // 根据配置信息创建新的广告加载器
        val newLoader = createLoader(
            false,
            activity,
            adUnitId,
            placementId,
            adType,
            group,
            isShow,
            cacheEnable,
            listener,
            retryCount
        )
        // 调用新创建的广告加载器的加载方法
        newLoader?.load()
    }

    /**
     * 显示广告的方法
     *
     * @param adUnitId 广告单元的唯一标识符，不能为空
     * @param group 用于承载广告视图的父容器，可为 null
     * @param retryCount 广告加载失败时的重试次数，默认为 0
     */
    fun showAd(
        adUnitId: String,
        group: ViewGroup? = null,
        retryCount: Int = 0
    ) {
        // 检查广告单元 ID 是否为空，若为空则直接返回
        if (adUnitId.isEmpty()) return
        // 尝试从已加载的广告加载器映射中获取当前广告单元对应的加载器
        val loader = loaders[adUnitId]
        // 若找到对应的加载器
        if (loader != null) {
            // 清空广告加载器的监听器
            loader.eventListener = null
            // 设置广告加载器的显示状态为 false
            loader.enabled = false
            // 更新广告加载器的重试次数
            loader.retryCount = retryCount
            // 调用广告加载器的 load 方法，发起广告请求或显示已有广告
            loader.load()
            // 结束方法执行
            return
        }

        // 解析广告单元 ID 的配置信息，获取放置 ID 和广告类型
        val config = parseConfig(adUnitId) ?: return
        // Unlike loadAd, a loader created here always gets isOnly true, isShow false, cacheEnable
        // false and no listener, whatever the caller passes.
        val placementId = config.first
        if (placementId.isEmpty()) return
        val adType = config.second
        // 检查广告类型是否在有效范围内（1 - 8）
        if (adType !in 1..8) return

        // 获取当前显示广告的 Activity
        val activity: Activity? = router?.activity ?: ActivityTracker.getCurrentActivity()
        // 创建新的广告加载器
        val newLoader = createLoader(
            true,
            activity,
            adUnitId,
            placementId,
            adType,
            group,
            false,
            false,
            null,
            retryCount
        )
        // 调用新创建的广告加载器的 load 方法，发起广告请求或显示已有广告
        newLoader?.load()
    }

    /**
     * 解析广告单元 ID 配置
     * @param adUnitId 广告单元 ID
     * @return 广告位 ID 和类型的配对，若解析失败则返回 null
     */
    fun parseConfig(adUnitId: String): Pair<String, Int>? {
        // Resolution runs in up to three stages. First adUnitId is decrypted; then the decrypted
        // text goes, with a decoded key, to CloudFacade.getString; if nothing results,
        // AdSdkManager.extras is looked up by the raw adUnitId.
        var data: String? = CryptoUtils.decryptData(adUnitId, true) ?: ""
        // The elvis above already turns a null decryption into "", so this branch covers both null
        // and empty and skips the CloudFacade lookup.
        if (data.isNullOrEmpty()) {
            data = ""
        } else {
            val k = StringDecoder.decode("GFcxZxBXMRYJQS1I")
            data = CloudFacade.INSTANCE.getString(k, data, null)
        }
        if (data.isNullOrEmpty()) {
            // Extras are consulted only when the earlier stages produced nothing. A missing key
            // leaves data empty, and the method then returns null.
            data = if (AdSdkManager.extras != null && AdSdkManager.extras!!.containsKey(adUnitId)) {
                AdSdkManager.extras?.get(adUnitId) ?: ""
            } else {
                data
            }
        }
        if (data.isNullOrEmpty()) return null
        // The resolved string must split into at least two parts on a decoded separator. Part 0 is
        // the numeric type and part 1 is the placement id; any further parts are ignored. For
        // example, parts "7" and "abc" give Pair("abc", 7).
        val ary = data.split(StringDecoder.decode("Jg=="))
        if (ary.size < 2) return null
        val adType = parseIntSafe(ary[0])
        // Non-numeric text becomes -1 through parseIntSafe, so both bad text and values below 1
        // yield null. Values above 8 pass here and are rejected by the callers' range check.
        if (adType < 1) return null
        if (ary[1].isEmpty()) return null
        return Pair(ary[1], adType)
    }

    /**
     * Converts without throwing: "5" gives 5, while null or "5a" gives -1.
     */
    fun parseIntSafe(s: String?): Int {
        return try{
            s?.toInt() ?: -1
        }catch (e: Exception){
            -1
        }
    }

    /**
     * 释放资源
     * 该方法会销毁所有广告加载器，清空加载器集合，并对路由对象进行清理和空值处理。
     */
    fun release() {
        for (key in loaders.keys) {
            // 获取当前键对应的广告加载器
            val adLoader = loaders[key]
            // 销毁广告加载器
            adLoader?.destroy()
        }
        // 清空加载器集合
        loaders.clear()
        // 清空路由对象并对其 activity 属性进行置空处理
        router?.run {
            // The router is unregistered and its currentActivity cleared before the reference is
            // dropped, so a later setClass starts from a fresh router.
            unregister()
            currentActivity = null
        }
        // 将路由对象置为 null
        router = null
    }

    /**
     * Destroys and unregisters one loader by ad unit id, and ignores unknown ids. Any entry for
     * the loader in the router's per-Activity map is left as it is.
     */
    fun remove(adUnitId: String) {
        if (loaders.containsKey(adUnitId)) {
            loaders[adUnitId]?.destroy()
            loaders.remove(adUnitId)
        }
    }

}
