/*
 * Supplies the privacy answers handed to the mediation ad SDK, mostly deferring to the
 * GMPrivacyConfig defaults. Location use is always refused, and phone-state use follows a runtime
 * permission check. Device ids come from MultiSimInfo, and the programmatic-recommend flag is read
 * from KvStore once per instance, defaulting to true.
 */
package app.ads;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.kv.store.KvStore;
import app.tracker.support.util.StringDecoder;

import app.core.AppSdk;
import dualsim.MultiSimInfo;

public final class AdPrivacyConfig extends GMPrivacyConfig {
   /**
    * Read only at construction, so a later KvStore change takes effect only for a new instance,
    * such as the ones AgreementProvider builds in buildAdConfig and updatePrivacy.
    */
   public final boolean programmaticRecommend = KvStore.getBoolean(StringDecoder.decode(""), true);

   @Override
   public boolean appList() {
      return super.appList();
   }

   @Override
   public GMAdConstant.ADULT_STATE getAgeGroup() {
      GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
      // Kotlin's checkNotNullExpressionValue throws a NullPointerException if the superclass
      // returns null, so callers never receive null from this getter; the same pattern guards the
      // getters below.
      Intrinsics.checkNotNullExpressionValue(ageGroup, StringDecoder.decode(""));
      return ageGroup;
   }

   @Override
   public String getAndroidId() {
      String androidId = super.getAndroidId();
      Intrinsics.checkNotNullExpressionValue(androidId, StringDecoder.decode(""));
      return androidId;
   }

   @Override
   public List<String> getAppList() {
      List<String> appList = super.getAppList();
      Intrinsics.checkNotNullExpressionValue(appList, StringDecoder.decode(""));
      return appList;
   }

   @Override
   public List<String> getDevImeis() {
      // Ignores the superclass value and reports the device ids that MultiSimInfo returns for the
      // application context.
      List<String> imeis = new MultiSimInfo(AppSdk.getContext()).getDeviceIds();
      Intrinsics.checkNotNullExpressionValue(imeis, StringDecoder.decode(""));
      return imeis;
   }

   @Override
   public String getDevOaid() {
      String devOaid = super.getDevOaid();
      Intrinsics.checkNotNullExpressionValue(devOaid, StringDecoder.decode(""));
      return devOaid;
   }

   @Override
   public String getMacAddress() {
      String macAddress = super.getMacAddress();
      Intrinsics.checkNotNullExpressionValue(macAddress, StringDecoder.decode(""));
      return macAddress;
   }

   @Override
   public boolean isAdult() {
      return super.isAdult();
   }

   @Override
   public boolean isCanUseLocation() {
      // Refused unconditionally, whatever the superclass would report.
      return false;
   }

   @Override
   public boolean isCanUseMacAddress() {
      return super.isCanUseMacAddress();
   }

   @Override
   public boolean isCanUseOaid() {
      return super.isCanUseOaid();
   }

   @Override
   public boolean isCanUsePhoneState() {
      // True only when the permission named by the decoded string is granted; both
      // PERMISSION_DENIED and PERMISSION_DENIED_APP_OP give false.
      int permissionState = PermissionChecker.checkSelfPermission(AppSdk.getContext(), StringDecoder.decode(""));
      boolean canUse = true;
      if (permissionState != PermissionChecker.PERMISSION_GRANTED) {
         canUse = false;
      }

      return canUse;
   }

   @Override
   public boolean isCanUseWifiState() {
      return super.isCanUseWifiState();
   }

   @Override
   public boolean isCanUseWriteExternal() {
      return super.isCanUseWriteExternal();
   }

   @Override
   public boolean isLimitPersonalAds() {
      return super.isLimitPersonalAds();
   }

   @Override
   public boolean isProgrammaticRecommend() {
      return this.programmaticRecommend;
   }
}
