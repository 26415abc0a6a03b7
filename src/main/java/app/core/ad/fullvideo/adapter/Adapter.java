/*
 * Loads and shows a mediated splash ad into the container from the base class, and logs an
 * analytics event at each stage of the ad's life. load() checks its preconditions and shows an ad
 * that is already ready; otherwise it starts a new request through initRequest and a
 * SplashAdLoader. The loader's callbacks log success, failure and timeout, and on success they
 * show the ad. showSplash, onAdShow and onAdClicked read the winning network, price and bidding
 * type from the ad's ecpm info and log them with the request id, timing and OAID. A dismiss or
 * skip ends in release(), which logs a final event, notifies the reporter's listener and destroys
 * the loader; splashLoader, requestId, slotId, extraInfo and startTime are the state all these
 * paths share.
 */
package app.core.ad.fullvideo.adapter;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import java.util.Objects;

import org.bun.mittmdid.help.MiitHelper;

import app.core.ad.ad.AdSwitch;
import app.tracker.support.util.StringDecoder;
import app.ad.mediation.loader.SplashAdLoader;
import app.core.ad.fullvideo.digest.StringDigester;
import app.storage.media.image.AssetNames;
import app.ad.report.tracker.AdReporter;
import ad.fullvideo.adapter.RewardAdAdapter;
import app.analytics.EventLogger;
import app.navigation.AdEventListener;

/**
 * Holds one splash request at a time: initRequest resets its state and release() drops its loader.
 */
public final class Adapter extends RewardAdAdapter {
   /**
    * Null until the first load() creates it, and null again after release(); each reader checks
    * for null before use.
    */
   public SplashAdLoader splashLoader;
   /**
    * In load() this receives the ad unit id, while slotId receives getTag(); it is logged as the
    * second field of each full event.
    */
   public String extraInfo;
   /**
    * Logged only as its MD5 digest through StringDigester, never as the raw value.
    */
   public String slotId;
   /**
    * Wall-clock millis at the start of the current request; every logged duration is the current
    * time minus this value.
    */
   public long startTime;
   /**
    * Null if hashing threw, in which case events log a null id.
    */
   public String requestId;

   /**
    * Static accessors that the anonymous callbacks in load() use to read this adapter's fields and
    * call its methods.
    */
   public static final SplashAdLoader access$getSplashLoader$p(Adapter adapter) {
      return adapter.splashLoader;
   }

   public static final Double access$parseEcpm(Adapter adapter, String s) {
      return adapter.parseEcpm(s);
   }

   public static final void access$release(Adapter adapter) {
      adapter.release();
   }

   public static final String access$getSlotId$p(Adapter adapter) {
      return adapter.slotId;
   }

   public static final String access$getRequestId$p(Adapter adapter) {
      return adapter.requestId;
   }

   public static final String access$getExtraInfo$p(Adapter adapter) {
      return adapter.extraInfo;
   }

   public static final long access$getStartTime$p(Adapter adapter) {
      return adapter.startTime;
   }

   /**
    * Resets per-request state; it must run before the loader's callbacks fire, because they read
    * startTime, slotId and requestId.
    */
   public final void initRequest(String slotId, String extraInfo) {
      this.extraInfo = extraInfo;
      this.slotId = slotId;
      this.startTime = System.currentTimeMillis();
      // the request id is a hash of a generated token plus the start time
      String seed = AssetNames.randomString(10) + this.startTime;
      String hashed = null;
      try {
         // Any exception is swallowed, which leaves requestId null instead of failing the load.
         hashed = StringDigester.md5(seed, false);
      }
      catch(Exception e) {
      }
      this.requestId = hashed;
   }

   /**
    * Shows the loader's ad if it is ready and logs a show event; cached is true when load() found
    * an ad already waiting and false when called from the load-success callback, and it only
    * changes the label that is logged.
    */
   public void showSplash(boolean cached) {
      // isEnabled comes from the base class; when it returns false, nothing is shown or logged.
      if(!this.isEnabled()) {
         return;
      }
      SplashAdLoader splashLoader = this.splashLoader;
      Double ecpm = null;
      GMSplashAd ad;
      if(splashLoader != null) {
         ad = splashLoader.getAd();
      } else {
         ad = null;
      }
      // A missing loader, missing ad or ad that is not ready goes to the else branch, which logs
      // one event with only its first field set.
      if(ad != null && ad.isReady()) {
         // while the switch is off, an ad whose network name matches is not shown
         if(!AdSwitch.INSTANCE.isEnabled(StringDecoder.decode(""))) {
            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if(Objects.equals(showEcpm != null ? showEcpm.getAdnName() : null, StringDecoder.decode(""))) {
               return;
            }
         }
         ad.showAd(this.getContainer());
         // Measured after showAd, so the duration spans from initRequest to the show call.
         long duration = System.currentTimeMillis() - this.startTime;
         SplashAdLoader currentLoader = this.splashLoader;
         GMSplashAd currentAd;
         GMAdEcpmInfo biddingInfo;
         Integer reqBiddingType;
         // Reads the bidding type again through the current loader; it is null if any link in the
         // chain is null.
         if(currentLoader != null && (currentAd = currentLoader.getAd()) != null && (biddingInfo = currentAd.getShowEcpm()) != null) {
            reqBiddingType = biddingInfo.getReqBiddingType();
         } else {
            reqBiddingType = null;
         }
         String requestId = this.requestId;
         String extraInfo = this.extraInfo;
         String slotDigest = StringDigester.md5$default(this.slotId, false, 2, null);
         GMAdEcpmInfo ritInfo = ad.getShowEcpm();
         String adNetworkRitId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
         GMAdEcpmInfo nameInfo = ad.getShowEcpm();
         // The network name goes through resolveNetwork and the type through toNetworkType, both
         // with 1 as argument, as in every other event here that reports a network.
         String adnName = this.resolveNetwork(nameInfo != null ? nameInfo.getAdnName() : null, 1);
         Integer adType = this.toNetworkType(1);
         String adTypeText = adType != null ? adType.toString() : null;
         String oaid = MiitHelper.getOAID();
         String label = StringDecoder.decode(cached ? "" : "");
         GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
         if(ecpmInfo != null) {
            String preEcpm = ecpmInfo.getPreEcpm();
            if(preEcpm != null) {
               // parseEcpm returns null for a price string that is not a number, so ecpm stays
               // null instead of the call throwing.
               ecpm = this.parseEcpm(preEcpm);
            }
         }
         // The flag is 1 when reqBiddingType is 1 or 2 and 0 otherwise, null included; for example
         // 2 gives 1 and 0 gives 0.
         int bidding = reqBiddingType != null && reqBiddingType.intValue() == 1 || reqBiddingType != null && reqBiddingType.intValue() == 2 ? 1 : 0;
         EventLogger.logEvent$default(requestId, extraInfo, slotDigest, Long.valueOf(duration), adNetworkRitId, adnName, adTypeText, label, null, oaid, ecpm, Integer.valueOf(bidding), 256, null);
      } else {
         EventLogger.logEvent$default(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
      }
   }

   /**
    * Logs the closing event and tears down the current request; onAdDismiss and onAdSkip call it.
    * Each value falls back to null when the loader, ad or ecpm info is absent, so it still runs
    * when no ad was loaded.
    */
   public final void release() {
      SplashAdLoader splashLoader = this.splashLoader;
      GMSplashAd ad;
      if(splashLoader != null) {
         ad = splashLoader.getAd();
      } else {
         ad = null;
      }
      long duration = System.currentTimeMillis() - this.startTime;
      GMAdEcpmInfo ecpmInfo;
      String preEcpm;
      if(ad != null && (ecpmInfo = ad.getShowEcpm()) != null) {
         preEcpm = ecpmInfo.getPreEcpm();
      } else {
         preEcpm = null;
      }
      GMAdEcpmInfo ritInfo;
      String adNetworkRitId;
      if(ad != null && (ritInfo = ad.getShowEcpm()) != null) {
         adNetworkRitId = ritInfo.getAdNetworkRitId();
      } else {
         adNetworkRitId = null;
      }
      GMAdEcpmInfo biddingInfo;
      Integer reqBiddingType;
      if(ad != null && (biddingInfo = ad.getShowEcpm()) != null) {
         reqBiddingType = biddingInfo.getReqBiddingType();
      } else {
         reqBiddingType = null;
      }
      String requestId = this.requestId;
      String extraInfo = this.extraInfo;
      String slotDigest = StringDigester.md5$default(this.slotId, false, 2, null);
      GMAdEcpmInfo nameInfo;
      String adnName;
      if(ad != null && (nameInfo = ad.getShowEcpm()) != null) {
         adnName = nameInfo.getAdnName();
      } else {
         adnName = null;
      }
      String formattedName = this.resolveNetwork(adnName, 1);
      Integer adType = this.toNetworkType(1);
      String adTypeText = adType != null ? adType.toString() : null;
      String oaid = MiitHelper.getOAID();
      Double ecpm = preEcpm != null ? this.parseEcpm(preEcpm) : null;
      int bidding = reqBiddingType != null && reqBiddingType.intValue() == 1 || reqBiddingType != null && reqBiddingType.intValue() == 2 ? 1 : 0;
      // Uses logEventWithParams, where showSplash uses logEvent.
      EventLogger.logEventWithParams$default(requestId, extraInfo, slotDigest, Long.valueOf(duration), adNetworkRitId, formattedName, adTypeText, StringDecoder.decode(""), null, oaid, ecpm, Integer.valueOf(bidding), 256, null);
      // The listener gets the raw preEcpm string, not the parsed value, together with the network
      // placement id.
      AdReporter adReporter = this.getReporter();
      if(adReporter != null) {
         AdEventListener listener = adReporter.getListener();
         if(listener != null) {
            listener.onEvent(preEcpm, adNetworkRitId);
         }
      }
      // Destroying and nulling the loader makes the next load() build a new SplashAdLoader with
      // fresh callbacks.
      SplashAdLoader currentLoader = this.splashLoader;
      if(currentLoader != null) {
         currentLoader.destroy();
      }
      this.splashLoader = null;
   }

   @Override
   public void load() {
      // Needs an ad id, a container and an activity; if any one is missing, the call ends silently
      // and nothing is logged.
      String adUnitId = this.getAdId();
      if(adUnitId == null) {
         return;
      }
      if(this.getContainer() == null) {
         return;
      }
      Activity activity = this.getActivity();
      if(activity == null) {
         return;
      }
      SplashAdLoader splashLoader = this.splashLoader;
      GMSplashAd ad;
      boolean ready;
      // A ready ad from an earlier request is shown at once, skipping the new request, the capping
      // and blocking checks and the loaded flag.
      if(splashLoader != null && (ad = splashLoader.getAd()) != null && ad.isReady()) {
         ready = true;
      } else {
         ready = false;
      }
      if(ready) {
         this.showSplash(true);
         return;
      }
      // isCapped and isBlocked are base-class gates, checked only when a new request is about to
      // start.
      if(this.isCapped()) {
         return;
      }
      if(this.isBlocked()) {
         return;
      }
      // Marks a request in flight; both load callbacks clear the flag, but the timeout callback
      // does not.
      this.setLoaded(true);
      // Must come before the loader is built and asked to load, because the callbacks read the
      // fields it sets.
      this.initRequest(this.getTag(), adUnitId);
      SplashAdLoader loader = this.splashLoader;
      // The callbacks are built only when there is no loader; an existing loader whose ad is not
      // ready is reused and simply asked to load again.
      if(loader == null) {
         loader = new SplashAdLoader(activity, false, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
               // Logs only an event name and the slot digest; it leaves the loaded flag and the
               // listener untouched.
               EventLogger.logEvent$default(StringDecoder.decode(""), StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
               // Clearing the flag first lets a later load() start a new request.
               Adapter.this.setLoaded(false);
               long duration = System.currentTimeMillis() - Adapter.access$getStartTime$p(Adapter.this);
               EventLogger.logEvent$default(StringDecoder.decode(""), StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
               String requestId = Adapter.access$getRequestId$p(Adapter.this);
               String extraInfo = Adapter.access$getExtraInfo$p(Adapter.this);
               String slotDigest = StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null);
               Long elapsed = duration;
               // The SDK error code is converted to text before it is logged.
               String errorCode = Integer.valueOf(adError.code).toString();
               EventLogger.logEvent$default(requestId, extraInfo, slotDigest, elapsed, errorCode == null ? StringDecoder.decode("") : errorCode, null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
               // The listener's onFail fires only after both failure events are logged.
               AdReporter adReporter = Adapter.this.getReporter();
               if(adReporter != null) {
                  AdEventListener listener = adReporter.getListener();
                  if(listener != null) {
                     listener.onFail();
                  }
               }
            }

            @Override
            public void onSplashAdLoadSuccess() {
               Adapter.this.setLoaded(false);
               long duration = System.currentTimeMillis() - Adapter.access$getStartTime$p(Adapter.this);
               EventLogger.logEvent$default(StringDecoder.decode(""), StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
               EventLogger.logEvent$default(Adapter.access$getRequestId$p(Adapter.this), Adapter.access$getExtraInfo$p(Adapter.this), StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null), Long.valueOf(duration), StringDecoder.decode(""), null, MiitHelper.getOAID(), StringDecoder.decode(""), null, null, 800, null);
               AdReporter adReporter = Adapter.this.getReporter();
               if(adReporter != null) {
                  AdEventListener listener = adReporter.getListener();
                  if(listener != null) {
                     listener.onLoad();
                  }
               }
               // After a success the ad is shown at once with cached false, but only while the
               // adapter is still enabled; showSplash checks isEnabled again itself.
               if(Adapter.this.isEnabled()) {
                  Adapter.this.showSplash(false);
               }
            }
         }, new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
               // Gathers the same fields as showSplash from the current loader's ad, but passes
               // ecpm and the bidding flag in later argument positions.
               SplashAdLoader splashLoader = Adapter.access$getSplashLoader$p(Adapter.this);
               Double ecpm = null;
               GMSplashAd ad;
               if(splashLoader != null) {
                  ad = splashLoader.getAd();
               } else {
                  ad = null;
               }
               long duration = System.currentTimeMillis() - Adapter.access$getStartTime$p(Adapter.this);
               GMAdEcpmInfo biddingInfo;
               Integer reqBiddingType;
               if(ad != null && (biddingInfo = ad.getShowEcpm()) != null) {
                  reqBiddingType = biddingInfo.getReqBiddingType();
               } else {
                  reqBiddingType = null;
               }
               String requestId = Adapter.access$getRequestId$p(Adapter.this);
               String extraInfo = Adapter.access$getExtraInfo$p(Adapter.this);
               String slotDigest = StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null);
               GMAdEcpmInfo ritInfo;
               String adNetworkRitId;
               if(ad != null && (ritInfo = ad.getShowEcpm()) != null) {
                  adNetworkRitId = ritInfo.getAdNetworkRitId();
               } else {
                  adNetworkRitId = null;
               }
               GMAdEcpmInfo nameInfo;
               String adnName;
               if(ad != null && (nameInfo = ad.getShowEcpm()) != null) {
                  adnName = nameInfo.getAdnName();
               } else {
                  adnName = null;
               }
               String formattedName = Adapter.this.resolveNetwork(adnName, 1);
               Integer adType = Adapter.this.toNetworkType(1);
               String adTypeText = adType != null ? adType.toString() : null;
               String oaid = MiitHelper.getOAID();
               if(ad != null) {
                  GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                  if(ecpmInfo != null) {
                     String preEcpm = ecpmInfo.getPreEcpm();
                     if(preEcpm != null) {
                        ecpm = Adapter.access$parseEcpm(Adapter.this, preEcpm);
                     }
                  }
               }
               // Same rule as in showSplash, written in negated form: 1 only for bidding type 1 or
               // 2, otherwise 0.
               int bidding = (reqBiddingType == null || reqBiddingType.intValue() != 1) && (reqBiddingType == null || reqBiddingType.intValue() != 2) ? 0 : 1;
               EventLogger.logEventWithParams$default(requestId, extraInfo, slotDigest, Long.valueOf(duration), adNetworkRitId, formattedName, adTypeText, StringDecoder.decode(""), null, oaid, null, null, null, ecpm, Integer.valueOf(bidding), 7424, null);
               AdReporter adReporter = Adapter.this.getReporter();
               if(adReporter != null) {
                  AdEventListener listener = adReporter.getListener();
                  if(listener != null) {
                     listener.onClick();
                  }
               }
            }

            @Override
            public void onAdDismiss() {
               // Dismiss and skip both end the request through release(), which logs, notifies the
               // listener and destroys the loader.
               Adapter.access$release(Adapter.this);
            }

            @Override
            public void onAdShow() {
               // Mirrors onAdClicked field for field, but logs through logEvent instead of
               // logEventWithParams and then notifies onOpen.
               SplashAdLoader splashLoader = Adapter.access$getSplashLoader$p(Adapter.this);
               Double ecpm = null;
               GMSplashAd ad;
               if(splashLoader != null) {
                  ad = splashLoader.getAd();
               } else {
                  ad = null;
               }
               long duration = System.currentTimeMillis() - Adapter.access$getStartTime$p(Adapter.this);
               GMAdEcpmInfo biddingInfo;
               Integer reqBiddingType;
               if(ad != null && (biddingInfo = ad.getShowEcpm()) != null) {
                  reqBiddingType = biddingInfo.getReqBiddingType();
               } else {
                  reqBiddingType = null;
               }
               String requestId = Adapter.access$getRequestId$p(Adapter.this);
               String extraInfo = Adapter.access$getExtraInfo$p(Adapter.this);
               String slotDigest = StringDigester.md5$default(Adapter.access$getSlotId$p(Adapter.this), false, 2, null);
               GMAdEcpmInfo ritInfo;
               String adNetworkRitId;
               if(ad != null && (ritInfo = ad.getShowEcpm()) != null) {
                  adNetworkRitId = ritInfo.getAdNetworkRitId();
               } else {
                  adNetworkRitId = null;
               }
               GMAdEcpmInfo nameInfo;
               String adnName;
               if(ad != null && (nameInfo = ad.getShowEcpm()) != null) {
                  adnName = nameInfo.getAdnName();
               } else {
                  adnName = null;
               }
               String formattedName = Adapter.this.resolveNetwork(adnName, 1);
               Integer adType = Adapter.this.toNetworkType(1);
               String adTypeText = adType != null ? adType.toString() : null;
               String oaid = MiitHelper.getOAID();
               if(ad != null) {
                  GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                  if(ecpmInfo != null) {
                     String preEcpm = ecpmInfo.getPreEcpm();
                     if(preEcpm != null) {
                        ecpm = Adapter.access$parseEcpm(Adapter.this, preEcpm);
                     }
                  }
               }
               int bidding = (reqBiddingType == null || reqBiddingType.intValue() != 1) && (reqBiddingType == null || reqBiddingType.intValue() != 2) ? 0 : 1;
               EventLogger.logEvent$default(requestId, extraInfo, slotDigest, Long.valueOf(duration), adNetworkRitId, formattedName, adTypeText, StringDecoder.decode(""), null, oaid, null, null, null, ecpm, Integer.valueOf(bidding), 7424, null);
               AdReporter adReporter = Adapter.this.getReporter();
               if(adReporter != null) {
                  AdEventListener listener = adReporter.getListener();
                  if(listener != null) {
                     listener.onOpen();
                  }
               }
            }

            @Override
            public void onAdShowFail(AdError adError) {
               // A show failure reaches the listener as onClose; the loader is not released here.
               AdReporter adReporter = Adapter.this.getReporter();
               if(adReporter != null) {
                  AdEventListener listener = adReporter.getListener();
                  if(listener != null) {
                     listener.onClose();
                  }
               }
            }

            @Override
            public void onAdSkip() {
               Adapter.access$release(Adapter.this);
            }
         });
         this.splashLoader = loader;
      }
      // Runs for every new request, whether the loader was just built or reused.
      loader.load(adUnitId);
      // Logs the start of the request with the slot digest, right after the load is issued.
      EventLogger.logEvent$default(StringDecoder.decode(""), StringDigester.md5$default(this.slotId, false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
   }

   /**
    * Returns null for input that cannot be parsed instead of throwing; for example "12.5" gives
    * 12.5, while "abc" or null gives null.
    */
   public final Double parseEcpm(String s) {
      Double value = null;
      try {
         value = Double.parseDouble(s);
      }
      catch(Exception e) {
      }
      return value;
   }

   @Override
   public void destroy() {
      // Releases base-class resources first, then the loader; unlike release(), it logs nothing
      // and leaves splashLoader set.
      super.destroy();
      SplashAdLoader splashLoader = this.splashLoader;
      if(splashLoader != null) {
         splashLoader.destroy();
      }
   }
}
