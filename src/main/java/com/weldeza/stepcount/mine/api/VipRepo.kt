/*
 * Talks to the membership backend to check a member's rights, page through their orders, file
 * refunds, start purchases and load the goods groups on sale. Each public call reads the app id
 * and the agreement token, signs a key-sorted string map with the pay private key through sign,
 * and passes session plus a path to JsonRequest.request. It also passes a lambda that fills the
 * outgoing JSON object and a parser for the reply. Most parsers check the reply's signature
 * against the pay public key and return null when the check fails. Goods groups are cached in
 * memory after the first non-empty load, and a verified rights reply updates the shared Member
 * fields.
 */
package com.weldeza.stepcount.mine.api

import android.os.Build
import android.util.Log

import com.weldeza.bridge.paster.PasteManager.INSTANCE as PasteManager

import org.json.JSONArray
import org.json.JSONObject

import app.support.info.cache.Member
import app.support.info.cache.callback.AgreementCallback
import app.pay.DebugConfig
import app.support.info.cache.device.Adapter as IdStamp
import app.support.info.cache.device.AgreementProvider as KeyConfig
import app.support.info.cache.device.ServiceRequest as Snapshot
import app.net.http2.JsonRequest
import app.net.http2.ListHolder
import app.net.http2.ParamUtils2
import app.init.cloud.CloudSettings
import app.tracker.support.util.StringDecoder

import app.core.AppSdk
import app.cache4.DeviceInfo

object VipRepo {

    /**
     * Compared with payMethod in buyGoods to pick the request path for test purchases that have no
     * test product id.
     */
    private val channelTag: String = StringDecoder.decode("")

    /**
     * In-memory cache filled by getGoodsGroups; it stays empty until a load yields at least one
     * group, so an empty result is fetched again on the next call.
     */
    private var goodsGroups: List<VipGoodsGroup> = ArrayList()

    /**
     * Recomputed on every access rather than stored, so a change to the cloud endpoint takes
     * effect on the next request; apply returns the endpoint itself after the optional debug log.
     */
    private val session: String
        get() = CloudSettings.INSTANCE.endpoint.apply {
            if (DebugConfig.isEnabled()) {
                Log.d(
                    StringDecoder.decode(""), StringDecoder.decode("") + this
                )
            }
        }

    /**
     * Also read on every access; parseGroups keeps only the groups whose id field equals this
     * value.
     */
    private val userId: String
        get() = CloudSettings.INSTANCE.channel

    /**
     * 验证是否有商品权益
     */
    fun getRights(): IdStamp? {
        // Without an accepted agreement the method returns null before any network call is made.
        if (!AgreementCallback.isAgreed()) {
            if (DebugConfig.isEnabled()) {
                Log.e(
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            }
            return null
        }
        val appId = PasteManager.appId
        val ts = System.currentTimeMillis()
        // A missing token becomes an empty string, so the URL and the request are still built
        // rather than failing.
        val token = AgreementCallback.token().orEmpty()
        if (DebugConfig.isEnabled()) {
            Log.d(
                StringDecoder.decode(""),
                StringDecoder.decode("") + token
            )
        }
        // Only the app id and the timestamp are signed; the token travels in the URL and userId
        // only in the body. toSortedMap fixes the key order, so the same values always give the
        // same iteration order.
        val params = mapOf(
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to ts.toString()
        ).toSortedMap()
        // Can be null if signing throws; it is put into the body as it is.
        val digest = sign(params)
        return JsonRequest.request(
            session + StringDecoder.decode("") + token,
            {
                it.put(StringDecoder.decode(""), ts)
                it.put(StringDecoder.decode(""), digest)
                it.put(StringDecoder.decode(""), appId)
                it.put(StringDecoder.decode(""), userId)
            },
            { parseIdStamp(it) }
        )
    }

    /**
     * Requests one page of the member's orders; returns null when the reply is not a JSON object
     * or its signature check fails.
     */
    fun getOrders(
        page: Int,
        pageSize: Int
    ): ListHolder<VipOrder>? {
        val ts = System.currentTimeMillis()
        val appId = PasteManager.appId
        val token = AgreementCallback.token() ?: ""
        // The token doubles as the member id, both in the signed map and in the body.
        val memberId = token

        // page and pageSize are signed as decimal strings but sent as numbers, e.g. page 2 is
        // signed as "2" and put as the Int 2.
        val params = mapOf(
            StringDecoder.decode("") to ts.toString(),
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to memberId,
            StringDecoder.decode("") to page.toString(),
            StringDecoder.decode("") to pageSize.toString()
        ).toSortedMap()
        val digest = sign(params)

        return JsonRequest.request(
            session + StringDecoder.decode(""),
            {
                it.put(StringDecoder.decode(""), ts)
                it.put(StringDecoder.decode(""), digest)
                it.put(StringDecoder.decode(""), appId)
                it.put(StringDecoder.decode(""), memberId)
                it.put(StringDecoder.decode(""), page)
                it.put(StringDecoder.decode(""), pageSize)
                it.put(StringDecoder.decode(""), this@VipRepo.userId)
            },
            { parseOrderPage(it) }
        )
    }

    /**
     * Sends a refund request for one order. The signature covers only the timestamp, app id and
     * token; order ids, contact details, reason and suggestion go unsigned in the body. Returns
     * null when the reply is not a JSON object.
     */
    fun refund(
        order: VipOrder,
        userName: String,
        phone: String,
        appName: String,
        refundReason: Int,
        suggest: String
    ): Snapshot? {
        val ts = System.currentTimeMillis()
        val appId = PasteManager.appId
        val token = AgreementCallback.token().orEmpty()

        val params = mapOf(
            StringDecoder.decode("") to ts.toString(),
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to token
        ).toSortedMap()
        val digest = sign(params)
        return JsonRequest.request(
            session + StringDecoder.decode("") + token,
            {
                it.put(StringDecoder.decode(""), ts)
                it.put(StringDecoder.decode(""), digest)
                it.put(StringDecoder.decode(""), appId)
                it.put(StringDecoder.decode(""), order.channelId)
                it.put(StringDecoder.decode(""), order.orderId)
                it.put(StringDecoder.decode(""), userName)
                it.put(StringDecoder.decode(""), phone)
                it.put(StringDecoder.decode(""), appName)
                it.put(StringDecoder.decode(""), refundReason)
                it.put(StringDecoder.decode(""), 6)
                it.put(StringDecoder.decode(""), suggest)
            },
            { parseSnapshot(it) }
        )
    }

    /**
     * Reads the timestamp and the more-pages flag, checks them against the reply signature with
     * the pay public key, and only then parses the order list. A non-object reply or a failed
     * check both give null. Missing fields fall back to 0 and false before the check, so it still
     * runs on them.
     */
    private fun parseOrderPage(node: Any): ListHolder<VipOrder>? {
        return (node as? JSONObject)?.let { obj ->
            val ts = obj.optLong(StringDecoder.decode(""))
            val hasMore = obj.optBoolean(StringDecoder.decode(""))
            val signature = obj.optString(StringDecoder.decode(""))
            val verified = ParamUtils2.checkSign(
                mapOf(
                    StringDecoder.decode("") to ts.toString(),
                    StringDecoder.decode("") to hasMore.toString()
                ).toSortedMap(),
                KeyConfig.payPublicKey,
                signature
            )
            if (!verified) return@let null
            ListHolder<VipOrder>().apply {
                setFlag(hasMore)
                items = parseOrders(obj.optJSONArray(StringDecoder.decode("")))
            }
        }
    }

    /**
     * A missing array gives an empty list; entries that are not JSON objects are skipped, so the
     * result can be shorter than the array.
     */
    private fun parseOrders(array: JSONArray?): List<VipOrder> {
        if (array == null) return emptyList()
        val out = mutableListOf<VipOrder>()
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.let { out += parseOrder(it) }
        }
        return out
    }

    private fun parseOrder(obj: JSONObject): VipOrder {
        // Arguments are positional, so their order must match the VipOrder constructor; absent
        // fields become empty strings or 0.
        return VipOrder(
            obj.optString(StringDecoder.decode("")),
            obj.optString(StringDecoder.decode("")),
            obj.optInt(StringDecoder.decode("")),
            obj.optLong(StringDecoder.decode("")),
            obj.optLong(StringDecoder.decode("")),
            obj.optLong(StringDecoder.decode("")),
            obj.optString(StringDecoder.decode("")),
            obj.optString(StringDecoder.decode("")),
            obj.optString(StringDecoder.decode(""))
        )
    }

    /**
     * Starts a purchase and returns the verified value from the reply, or null. In test mode one
     * extra signed entry is added: testProductId when it is non-empty, otherwise goodsId.
     */
    fun buyGoods(
        goodsId: String,
        payMethod: String,
        isTest: Boolean,
        testProductId: String
    ): String? {
        if (DebugConfig.isEnabled()) {
            Log.e(
                StringDecoder.decode(""),
                StringDecoder.decode("") + isTest + StringDecoder.decode("") + testProductId
            )
        }
        val appId = PasteManager.appId
        val memberId = AgreementCallback.token().orEmpty()
        // Mutable because test mode may add an entry; the same map is signed and later copied into
        // the body.
        val paramsMap = mutableMapOf(
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to memberId,
            StringDecoder.decode("") to payMethod,
            StringDecoder.decode("") to goodsId,
            StringDecoder.decode("") to System.currentTimeMillis().toString()
        )

        if (isTest) {
            if (testProductId.isNotEmpty())
                paramsMap[StringDecoder.decode("")] = testProductId
            else
                paramsMap[StringDecoder.decode("")] = goodsId
        }

        val sortedParams = paramsMap.toSortedMap()
        // Device and app details go as a nested object that is not part of the signature.
        val baseParam = JSONObject().apply {
            put(StringDecoder.decode(""), AppSdk.getChannelId().orEmpty())
            put(StringDecoder.decode(""), DeviceInfo.deviceId(AppSdk.getContext()).orEmpty())
            put(StringDecoder.decode(""), PasteManager.versionCode)
            put(StringDecoder.decode(""), PasteManager.versionFull)
            put(StringDecoder.decode(""), Build.MODEL)
            put(StringDecoder.decode(""), PasteManager.applicationId)
        }
        val signature = sign(sortedParams)
        // Path choice example: a payMethod equal to channelTag with isTest true and an empty
        // testProductId takes the first path. Any other test call takes the second path, and every
        // non-test purchase takes the third.
        val url = if (payMethod == channelTag && isTest && testProductId.isEmpty()) {
            if (DebugConfig.isEnabled()) {
                Log.e(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            StringDecoder.decode("")
        } else {
            if (isTest) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        }
        if (DebugConfig.isEnabled()) {
            Log.e(
                StringDecoder.decode(""),
                StringDecoder.decode("") + url + " "
            )
        }
        return JsonRequest.request(
            session + url,
            {
                it.put(StringDecoder.decode(""), appId)
                it.put(StringDecoder.decode(""), signature)
                it.put(StringDecoder.decode(""), memberId)
                it.put(StringDecoder.decode(""), payMethod)
                it.put(StringDecoder.decode(""), goodsId)
                it.put(StringDecoder.decode(""), System.currentTimeMillis())
                it.put(StringDecoder.decode(""), baseParam)
                // The signed entries are written into the object last, so for a key that both sets
                // share, the value from paramsMap is the one sent.
                for ((key, value) in paramsMap) {
                    it.put(key, value)
                }
            },
            { parseSign(it) }
        )
    }

    /**
     * Returns null when ParamUtils2.buildQuery throws, so a key or encoding problem reaches
     * callers as a null signature rather than an exception.
     */
    private fun sign(map: Map<String, String>): String? = try {
        ParamUtils2.buildQuery(
            map.toMutableMap(),
            KeyConfig.payPrivateKey
        )
    } catch (e: Exception) {
        null
    }

    /**
     * Verifies the timestamp and value fields against the reply signature; only a verified reply
     * yields the value, and anything else gives null.
     */
    private fun parseSign(node: Any): String? {
        return (node as? JSONObject)?.let { obj ->
            val ts = obj.optLong(StringDecoder.decode(""))
            val signature = obj.optString(StringDecoder.decode(""))
            val value = obj.optString(StringDecoder.decode(""))
            val verified = ParamUtils2.checkSign(
                mapOf(
                    StringDecoder.decode("") to ts.toString(),
                    StringDecoder.decode("") to value.toString()
                ).toSortedMap(),
                KeyConfig.payPublicKey,
                signature
            )
            if (!verified) return@let null
            value
        }
    }

    fun getGoodsGroups(): List<VipGoodsGroup> {
        // Serves from the cache whenever it holds groups; there is no expiry, so the first
        // non-empty load is kept for the life of the process.
        if (goodsGroups.isNotEmpty()) {
            if (DebugConfig.isEnabled()) {
                Log.e(
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            }
            return goodsGroups
        }

        if (DebugConfig.isEnabled()) {
            Log.e(
                StringDecoder.decode(""), StringDecoder.decode("")
            )
        }
        return JsonRequest.request<List<VipGoodsGroup>>(
            session + StringDecoder.decode(""),
            {
                it.put(StringDecoder.decode(""), PasteManager.appId)
            },
            {
                // The cache is replaced with whatever was parsed, even an empty list, which leaves
                // the next call to fetch again.
                goodsGroups = parseGroups(it)
                goodsGroups
            }
        )
    }

    /**
     * A reply that is not a JSON array yields an empty list; only object entries whose id field
     * equals userId are kept, in reply order.
     */
    private fun parseGroups(node: Any): List<VipGoodsGroup> {
        val out = mutableListOf<VipGoodsGroup>()
        if (DebugConfig.isEnabled()) {
            Log.d(
                StringDecoder.decode(""), StringDecoder.decode("") + node
            )
        }
        (node as? JSONArray)?.let { arr ->
            for (i in 0 until arr.length()) {
                arr.optJSONObject(i)?.let {
                    val uid = arr.optJSONObject(i).optString(StringDecoder.decode(""))
                    if (userId == uid) out += parseGroup(it)
                }

            }
        }
        if (DebugConfig.isEnabled()) {
            for (group in out) {
                Log.d(
                    StringDecoder.decode(""), StringDecoder.decode("")
                            + group.equityName
                )
            }
        }

        return out
    }

    /**
     * Missing fields become empty strings, and a missing product array becomes an empty list.
     */
    private fun parseGroup(obj: JSONObject): VipGoodsGroup {
        val paymentDate = obj.optString(StringDecoder.decode(""))
        val equityName = obj.optString(StringDecoder.decode(""))
        val products = parseGoodsList(obj.optJSONArray(StringDecoder.decode("")))
        return VipGoodsGroup(paymentDate, equityName, products)
    }

    private fun parseGoodsList(array: JSONArray?): List<VipGoods> {
        if (array == null) return emptyList()
        val out = mutableListOf<VipGoods>()
        for (i in 0 until array.length()) {
            array.optJSONObject(i)?.let { out += parseGoods(it) }
        }
        return out
    }

    private fun parseGoods(obj: JSONObject): VipGoods {
        val memos = parseStrings(obj.optJSONArray(StringDecoder.decode("")))
        val types = parseStrings(obj.optJSONArray(StringDecoder.decode("")))
        // extra is null when the field is absent or is not an object.
        val extra = obj.optJSONObject(StringDecoder.decode(""))?.let { parseExtra(it) }

        return VipGoods(
            goodsName = obj.optString(StringDecoder.decode("")),
            equityId = obj.optString(StringDecoder.decode("")),
            tag = obj.optString(StringDecoder.decode("")),
            price = obj.optString(StringDecoder.decode("")),
            everyPrice = obj.optString(StringDecoder.decode("")),
            oriPrice = obj.optString(StringDecoder.decode("")),
            isTrial = obj.optInt(StringDecoder.decode("")),
            days = obj.optInt(StringDecoder.decode("")),
            flags = memos,
            images = types,
            extra = extra,
            goodsId = obj.optString(StringDecoder.decode("")),
            unitSuffix = obj.optString(StringDecoder.decode("")),
            disPrice = obj.optString(StringDecoder.decode(""))
        )
    }

    private fun parseExtra(obj: JSONObject): GoodsExtra {
        val cycleId = obj.optString(StringDecoder.decode(""))
        val appId = obj.optString(StringDecoder.decode(""))
        val cost = obj.optString(StringDecoder.decode(""))
        val freeKey = obj.optString(StringDecoder.decode(""))
        val id = obj.optString(StringDecoder.decode(""))
        val adId = obj.optString(StringDecoder.decode(""))
        val sort = obj.optString(StringDecoder.decode(""))
        val cycle = obj.optString(StringDecoder.decode(""))
        val renewKey = obj.optString(StringDecoder.decode(""))
        // label and memo use the two-argument optString, so a missing field gets the given
        // fallback instead of an empty string.
        val label = obj.optString(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val memo = obj.optString(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val receipt = obj.optString(StringDecoder.decode(""))
        val status = obj.optString(StringDecoder.decode(""))
        val detail = obj.optString(StringDecoder.decode(""))
        val note = obj.optString(StringDecoder.decode(""))

        // Arguments are positional, so their order must follow the GoodsExtra constructor, not the
        // order of the reads above; cycle, for instance, is read after id but passed before it.
        return GoodsExtra(
            cycleId, appId, cost, freeKey, cycle, id, adId, sort, renewKey,
            label, memo, receipt, status, detail, note
        )
    }

    private fun parseStrings(array: JSONArray?): List<String> {
        val out = mutableListOf<String>()
        if (array != null) {
            for (i in 0 until array.length()) {
                // optString returns an empty string rather than null for missing or null items, so
                // each index adds one entry and the list length equals the array length.
                array.optString(i)?.let { out += it }
            }
        }
        return out
    }

    /**
     * Builds the refund result without a signature check, unlike the other reply parsers; a
     * non-object reply gives null.
     */
    private fun parseSnapshot(node: Any): Snapshot? {
        return (node as? JSONObject)?.let { obj ->
            val orderId = obj.optString(StringDecoder.decode(""))
            val success = obj.optBoolean(StringDecoder.decode(""))
            val timestamp = obj.optLong(StringDecoder.decode(""))
            val message = obj.optString(StringDecoder.decode(""))
            Snapshot(orderId, success, timestamp, message)
        }
    }

    /**
     * Verifies the three numeric fields, using the text field as the signature, against the pay
     * public key. On success it writes time and code into the shared Member state before returning
     * them. A failed check leaves Member untouched and returns null.
     */
    private fun parseIdStamp(node: Any): IdStamp? {
        return (node as? JSONObject)?.let { obj ->
            val signature = obj.optLong(StringDecoder.decode(""))
            val text = obj.optString(StringDecoder.decode(""))
            val code = obj.optInt(StringDecoder.decode(""))
            val time = obj.optLong(StringDecoder.decode(""))
            val verified = ParamUtils2.checkSign(
                mapOf(
                    StringDecoder.decode("") to signature.toString(),
                    StringDecoder.decode("") to code.toString(),
                    StringDecoder.decode("") to time.toString()
                ).toSortedMap(),
                KeyConfig.payPublicKey,
                text
            )
            if (!verified) return@let null
            Member.time = time
            Member.code = code
            IdStamp(code, time)
        }
    }
}
