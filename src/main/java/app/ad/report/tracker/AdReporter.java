/*
 * Records one ad session's lifecycle: initSession stamps the start time and derives a per-session
 * token, and later callbacks forward each event to the registered AdEventListener and most also
 * log it through EventLogger. Every logged event carries the same token, the placement id, an MD5
 * of the slot key, the OAID and the milliseconds elapsed since initSession, so initSession must
 * run before any tracking call. The static WithDefaults helpers null out selected arguments by bit
 * mask before delegating to the matching instance method.
 */
package app.ad.report.tracker;

import com.bytedance.msdk.api.AdError;

import org.bun.mittmdid.help.MiitHelper;

import kotlin.jvm.internal.Intrinsics;

import app.storage.media.image.AssetNames;
import app.core.ad.fullvideo.digest.StringDigester;
import app.tracker.support.util.StringDecoder;
import app.analytics.EventLogger;
import app.navigation.AdEventListener;

public final class AdReporter {
	public String slotKey;
	public String placementId;
	/**
	 * Baseline for every duration sent; it stays 0 until initSession runs, so an event logged
	 * earlier reports milliseconds since the epoch.
	 */
	public long startTime;
	/**
	 * Shared by all events of one session so they can be grouped; null if the digest failed.
	 */
	public String requestToken;
	public AdEventListener listener;

	/**
	 * Calling this again starts a new session: the start time and token are replaced, and later
	 * durations are measured from the new start.
	 */
	public final void initSession(String slotKey, String placementId) {
		this.slotKey = slotKey;
		this.placementId = placementId;
		this.startTime = System.currentTimeMillis();
		// The random part keeps two sessions started in the same millisecond from hashing to the
		// same token.
		String raw = AssetNames.randomString(10) + this.startTime;
		String token = null;
		try {
			token = StringDigester.md5(raw, false);
		} catch (Exception e) {
			token = null;
		}
		this.requestToken = token;
	}

	public final void setListener(AdEventListener listener) {
		this.listener = listener;
	}

	public final AdEventListener getListener() {
		return this.listener;
	}

	public final void trackClick(boolean ok, String fail, String errMsg, Integer platform, String slat0, String slot2, Integer adType) {
		// Taken before the listener runs, so time spent in the listener is not counted here.
		long duration = System.currentTimeMillis() - this.startTime;
		AdEventListener l = this.listener;
		if (l != null) {
			l.onClick();
		}

		var traceId = this.requestToken;
		var scene = this.placementId;
		// Only the hash of the slot key is logged; the raw key stays in the field and is re-hashed
		// on each event.
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		// A null platform becomes the text "null" rather than a missing value.
		var errorCode = String.valueOf(platform);
		var oaidVal = MiitHelper.getOAID();
		var errorMsgEnc = StringDecoder.decode(ok ? "" : "");
		// True only when adType is 1 or 2; null or any other value gives false, e.g. 1 gives true,
		// 3 gives false, null gives false.
		var isSplash = adType == null || adType != 1 ? (adType != null && adType == 2) : true;
		EventLogger.logEventWithParams$default(
				traceId,
				scene,
				slotKey,
				Long.valueOf(duration),
				slot2,
				errMsg,
				errorCode,
				errorMsgEnc,
				null,
				oaidVal,
				(slat0 != null) ? parseDoubleOrNull(slat0) : null,
				Integer.valueOf(isSplash ? 1 : 0),
				256,
				null
		);
	}

	public final void trackLoaded(boolean ok, String fail, String errMsg, Integer platform, String slat0, String slot2, Integer adType) {
		long duration = System.currentTimeMillis() - this.startTime;
		AdEventListener l = this.listener;
		if (l != null) {
			// Unlike the other callbacks, the listener receives two of the raw arguments here.
			l.onEvent(slat0, slot2);
		}

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var errorCode = String.valueOf(platform);
		var oaidVal = MiitHelper.getOAID();
		var errorMsgEnc = StringDecoder.decode(ok ? "" : "");
		var isSplash = adType == null || adType != 1 ? (adType != null && adType == 2) : true;
		EventLogger.logEventWithParams$default(
				traceId,
				scene,
				slotKey,
				Long.valueOf(duration),
				slot2,
				errMsg,
				errorCode,
				errorMsgEnc,
				null,
				oaidVal,
				(slat0 != null) ? parseDoubleOrNull(slat0) : null,
				Integer.valueOf(isSplash ? 1 : 0),
				256,
				null
		);
	}

	/**
	 * Logs more fields than trackClick: sot0, oth2 and detail are passed through as strings, while
	 * slot3 is parsed to a number.
	 */
	public final void trackImpression(boolean ok, String fail, String errMsg, Integer platform, String sot0, String oth2, String detail,
									  String slot3, String reason, Integer adType) {
		long duration = System.currentTimeMillis() - this.startTime;
		AdEventListener l = this.listener;
		if (l != null) {
			l.onOpen();
		}

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var errorCode = String.valueOf(platform);
		var oaidVal = MiitHelper.getOAID();
		var errorMsgEnc = StringDecoder.decode(ok ? "" : "");
		var isSplash = adType == null || adType != 1 ? (adType != null && adType == 2) : true;
		EventLogger.logEvent$default(
				traceId,
				scene,
				slotKey,
				Long.valueOf(duration),
				reason,
				errMsg,
				errorCode,
				errorMsgEnc,
				null,
				oaidVal,
				sot0,
				oth2,
				detail,
				(slot3 != null) ? parseDoubleOrNull(slot3) : null,
				Integer.valueOf(isSplash ? 1 : 0),
				256,
				null
		);
	}

	/**
	 * Logs with a different argument layout from the impression methods: no platform, error
	 * message or adType.
	 */
	public final void trackShow() {
		AdEventListener l = this.listener;
		if (l != null) {
			l.onLoad();
		}

		// Measured after the listener returns, so listener time is included in this duration.
		long duration = System.currentTimeMillis() - this.startTime;

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var durationMs = Long.valueOf(duration);
		var errCodeEnc = StringDecoder.decode("");
		var oaidVal = MiitHelper.getOAID();
		var errMsgEnc = StringDecoder.decode("");
		EventLogger.logEvent$default(
				traceId,
				scene,
				slotKey,
				durationMs,
				errCodeEnc,
				null,
				oaidVal,
				errMsgEnc,
				null,
				null,
				800,
				null
		);
	}

	/**
	 * Only notifies the listener; nothing is logged, and a null error throws before onClose is
	 * reached.
	 */
	public final void trackShowError(AdError error) {
		Intrinsics.checkNotNull(error, StringDecoder.decode(""));
		AdEventListener l = this.listener;
		if (l != null) {
			l.onClose();
		}
	}

	/**
	 * Same logging layout as trackImpression, but the listener receives onClick rather than
	 * onOpen.
	 */
	public final void trackVideo(boolean ok, String fail, String errMsg, Integer platform, String sot0, String oth2, String detail,
								 String slot3, String reason, Integer adType) {
		long duration = System.currentTimeMillis() - this.startTime;
		AdEventListener l = this.listener;
		if (l != null) {
			l.onClick();
		}

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var errorCode = String.valueOf(platform);
		var oaidVal = MiitHelper.getOAID();
		var errorMsgEnc = StringDecoder.decode(ok ? "" : "");
		var isSplash = adType == null || adType != 1 ? (adType != null && adType == 2) : true;
		EventLogger.logEventWithParams$default(
				traceId,
				scene,
				slotKey,
				Long.valueOf(duration),
				reason,
				errMsg,
				errorCode,
				errorMsgEnc,
				null,
				oaidVal,
				sot0,
				oth2,
				detail,
				(slot3 != null) ? parseDoubleOrNull(slot3) : null,
				Integer.valueOf(isSplash ? 1 : 0),
				256,
				null
		);
	}

	/**
	 * The notify methods forward to the listener without logging or touching session state.
	 */
	public final void notifyRewarded() {
		AdEventListener l = this.listener;
		if (l != null) {
			l.onReward();
		}
	}

	public final void notifyComplete() {
		AdEventListener l = this.listener;
		if (l != null) {
			l.onReady();
		}
	}

	public final void notifyDismissed() {
		AdEventListener l = this.listener;
		if (l != null) {
			l.onDismiss();
		}
	}

	/**
	 * Logs like trackClick but never calls the listener; apiMsg, apiMsgEnc and errCode are
	 * accepted and not used, and adnName is the value parsed to a number.
	 */
	public final void reportImpression(boolean ok, String fail, String errMsg, Integer platform, String apiMsg, String apiMsgEnc,
									   String errCode, String adnName, String testDev, Integer adType) {
		long duration = System.currentTimeMillis() - this.startTime;

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var errorCode = String.valueOf(platform);
		var oaidVal = MiitHelper.getOAID();
		var errorMsgEnc = StringDecoder.decode(ok ? "" : "");
		var isSplash = adType == null || adType != 1 ? (adType != null && adType == 2) : true;
		EventLogger.logEvent$default(
				traceId,
				scene,
				slotKey,
				Long.valueOf(duration),
				testDev,
				errMsg,
				errorCode,
				errorMsgEnc,
				null,
				oaidVal,
				(adnName != null) ? parseDoubleOrNull(adnName) : null,
				Integer.valueOf(isSplash ? 1 : 0),
				256,
				null
		);
	}

	/**
	 * A null error throws before the listener or logger run; otherwise the listener's onFail fires
	 * first and the numeric error code is logged as text.
	 */
	public final void reportFailure(AdError error) {
		Intrinsics.checkNotNull(error, StringDecoder.decode(""));
		AdEventListener l = this.listener;
		if (l != null) {
			l.onFail();
		}

		long duration = System.currentTimeMillis() - this.startTime;

		var traceId = this.requestToken;
		var scene = this.placementId;
		var slotKey = StringDigester.md5$default(this.slotKey, false, 2, null);
		var durationMs = Long.valueOf(duration);
		var oaidVal = MiitHelper.getOAID();
		var slot3 = StringDecoder.decode("");
		EventLogger.logEvent$default(
				traceId,
				scene,
				slotKey,
				durationMs,
				String.valueOf(error.code),
				null,
				oaidVal,
				slot3,
				null,
				null,
				800,
				null
		);
	}

	/**
	 * Any parse failure, including a null input, yields null, so a bad value drops one field
	 * instead of the whole event; "1.5" gives 1.5.
	 */
	public final Double parseDoubleOrNull(String v) {
		try {
			return Double.parseDouble(v);
		} catch (Exception e) {
			return null;
		}
	}

	// Each bit set in mask replaces the matching argument with null
	public static void trackImpressionWithDefaults(AdReporter reporter, boolean ok, String fail, String errMsg,
			Integer platform, String sot0, String oth2, String detail, String slot3, String reason, Integer adType,
			int mask, Object marker) {
		// Bit 2 nulls fail, 4 errMsg, 8 platform, up to 0x200 for adType; ok is never masked. For
		// example, mask 0x104 sends errMsg and reason as null and keeps the rest.
		reporter.trackImpression(ok, (mask & 2) != 0 ? null : fail, (mask & 4) != 0 ? null : errMsg,
				(mask & 8) != 0 ? null : platform, (mask & 0x10) != 0 ? null : sot0, (mask & 0x20) != 0 ? null : oth2,
				(mask & 0x40) != 0 ? null : detail, (mask & 0x80) != 0 ? null : slot3, (mask & 0x100) != 0 ? null : reason,
				(mask & 0x200) == 0 ? adType : null);
	}

	// Each bit set in mask replaces the matching argument with null
	public static void reportImpressionWithDefaults(AdReporter reporter, boolean ok, String fail, String errMsg,
			Integer platform, String apiMsg, String apiMsgEnc, String errCode, String adnName, String testDev,
			Integer adType, int mask, Object marker) {
		// Same bit layout as trackImpressionWithDefaults; mask 0x80 nulls adnName, so
		// reportImpression logs that numeric field as null.
		reporter.reportImpression(ok, (mask & 2) != 0 ? null : fail, (mask & 4) != 0 ? null : errMsg,
				(mask & 8) != 0 ? null : platform, (mask & 0x10) != 0 ? null : apiMsg, (mask & 0x20) != 0 ? null : apiMsgEnc,
				(mask & 0x40) != 0 ? null : errCode, (mask & 0x80) != 0 ? null : adnName, (mask & 0x100) != 0 ? null : testDev,
				(mask & 0x200) == 0 ? adType : null);
	}

	// Each bit set in mask replaces the matching argument with null
	public static void trackVideoWithDefaults(AdReporter reporter, boolean ok, String fail, String errMsg,
			Integer platform, String sot0, String oth2, String detail, String slot3, String reason, Integer adType,
			int mask, Object marker) {
		// Same bit layout again; with mask 0, every argument reaches trackVideo unchanged.
		reporter.trackVideo(ok, (mask & 2) != 0 ? null : fail, (mask & 4) != 0 ? null : errMsg,
				(mask & 8) != 0 ? null : platform, (mask & 0x10) != 0 ? null : sot0, (mask & 0x20) != 0 ? null : oth2,
				(mask & 0x40) != 0 ? null : detail, (mask & 0x80) != 0 ? null : slot3, (mask & 0x100) != 0 ? null : reason,
				(mask & 0x200) == 0 ? adType : null);
	}
}
