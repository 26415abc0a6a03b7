/*
 * Translates integer barcode format flags and value-type codes into the library's enum constants,
 * builds scanner options from a format bit mask, and records whether a scanning module is present.
 * Three static tables are filled once in static initialisers and only read afterwards. formatMap
 * and legacyFormatMap share the single-bit keys 1 through 4096, and typeMap keys run from 0 to 12.
 * The cached module check feeds both getModuleName and the thick-or-thin tag that
 * AgreementProvider sets when log reports a load event.
 */
package app.Api.internal.ActivityRouter.AgreementProvider.impl;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import app.Api.internal.AgreementProvider.common.ComponentRegistry;
import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeOptions;
import app.Api.AgreementProvider.ActivityRouter.impl.component.Constants;
import app.Api.AgreementProvider.ActivityRouter.impl.component.FormatListBuilder;
import app.Api.AgreementProvider.ActivityRouter.impl.component.ResultBuilder2;

import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmv;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.Api.internal.ActivityRouter.AgreementProvider.ScannerOptions;

public final class ActivityRouter {

  /**
   * Holds null until isModuleLoaded first runs, then the Boolean it computed; setting it back to
   * null makes the next call check again.
   */
  @VisibleForTesting
  public static final AtomicReference moduleLoaded = new AtomicReference();
  /**
   * Keyed by single-bit format flags plus -1, so a mask that combines several bits has no entry.
   */
  public static final SparseArray<zzkv> formatMap = new SparseArray<>();
  public static final SparseArray<zzkw> typeMap = new SparseArray<>();

  static {
    formatMap.put(-1, zzkv.FORMAT_UNKNOWN);
    formatMap.put(1, zzkv.FORMAT_CODE_128);
    formatMap.put(2, zzkv.FORMAT_CODE_39);
    formatMap.put(4, zzkv.FORMAT_CODE_93);
    formatMap.put(8, zzkv.FORMAT_CODABAR);
    formatMap.put(16, zzkv.FORMAT_DATA_MATRIX);
    formatMap.put(32, zzkv.FORMAT_EAN_13);
    formatMap.put(64, zzkv.FORMAT_EAN_8);
    formatMap.put(128, zzkv.FORMAT_ITF);
    formatMap.put(256, zzkv.FORMAT_QR_CODE);
    formatMap.put(512, zzkv.FORMAT_UPC_A);
    formatMap.put(1024, zzkv.FORMAT_UPC_E);
    formatMap.put(2048, zzkv.FORMAT_PDF417);
    formatMap.put(4096, zzkv.FORMAT_AZTEC);
  }

  static {
    typeMap.put(0, zzkw.TYPE_UNKNOWN);
    typeMap.put(1, zzkw.TYPE_CONTACT_INFO);
    typeMap.put(2, zzkw.TYPE_EMAIL);
    typeMap.put(3, zzkw.TYPE_ISBN);
    typeMap.put(4, zzkw.TYPE_PHONE);
    typeMap.put(5, zzkw.TYPE_PRODUCT);
    typeMap.put(6, zzkw.TYPE_SMS);
    typeMap.put(7, zzkw.TYPE_TEXT);
    typeMap.put(8, zzkw.TYPE_URL);
    typeMap.put(9, zzkw.TYPE_WIFI);
    typeMap.put(10, zzkw.TYPE_GEO);
    typeMap.put(11, zzkw.TYPE_CALENDAR_EVENT);
    typeMap.put(12, zzkw.TYPE_DRIVER_LICENSE);
  }

  /**
   * Any code without an entry, such as 13 or -1, yields TYPE_UNKNOWN instead of null.
   */
  public static zzkw toType(int type) {
    zzkw result = (zzkw) typeMap.get(type);
    if (result == null) {
      return zzkw.TYPE_UNKNOWN;
    }
    return result;
  }

  /**
   * Unlike formatMap it has no -1 key, so buildOptions can only ever add real formats.
   */
  @SuppressLint({ "UseSparseArrays"})
  public static final Map<Integer, zzmv> legacyFormatMap;

  static {
    legacyFormatMap = new HashMap<>();
    legacyFormatMap.put(1, zzmv.CODE_128);
    legacyFormatMap.put(2, zzmv.CODE_39);
    legacyFormatMap.put(4, zzmv.CODE_93);
    legacyFormatMap.put(8, zzmv.CODABAR);
    legacyFormatMap.put(16, zzmv.DATA_MATRIX);
    legacyFormatMap.put(32, zzmv.EAN_13);
    legacyFormatMap.put(64, zzmv.EAN_8);
    legacyFormatMap.put(128, zzmv.ITF);
    legacyFormatMap.put(256, zzmv.QR_CODE);
    legacyFormatMap.put(512, zzmv.UPC_A);
    legacyFormatMap.put(1024, zzmv.UPC_E);
    legacyFormatMap.put(2048, zzmv.PDF417);
    legacyFormatMap.put(4096, zzmv.AZTEC);
  }

  public static boolean isModuleLoaded() {
    // Once a value is stored it is returned as is, so later changes to the module's presence are
    // not seen.
    if (moduleLoaded.get() != null) {
      return (Boolean) moduleLoaded.get();
    }
    // Two threads arriving before anything is stored may both run this check, and each stores and
    // returns its own result.
    boolean loaded = CacheUtil.isLoaded(ComponentRegistry.getInstance().getContext());
    moduleLoaded.set(loaded);

    return loaded;
  }

  /**
   * Combined masks fall back: 3 (flags 1 and 2) has no entry and gives FORMAT_UNKNOWN.
   */
  public static zzkv toFormat(int format) {
    zzkv result = (zzkv) formatMap.get(format);
    if (result == null) {
      return zzkv.FORMAT_UNKNOWN;
    }
    return result;
  }

  public static String getModuleName() {
    return true != isModuleLoaded()
        ? "play-services-mlkit-barcode-scanning"
        : "barcode-scanning";
  }

  public static BarcodeOptions buildOptions(ScannerOptions options) {
    int format = options.getFormats();
    FormatListBuilder builder = new FormatListBuilder();
    // A format mask of 0 selects every known format.
    if (format == 0) {
      builder.addAll(legacyFormatMap.values());
    } else {
      Iterator iterator = legacyFormatMap.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        // Each set bit adds its format. For example, 257 (256 + 1) adds QR_CODE and CODE_128,
        // while bits above 4096 match no key and are ignored.
        if ((format & ((Integer) entry.getKey()).intValue()) != 0) {
          builder.add((zzmv) entry.getValue());
        }
      }
    }
    ResultBuilder2 optionsBuilder = new ResultBuilder2();
    optionsBuilder.setFormats(builder.build());

    return optionsBuilder.build();
  }

  public static void log(Constants metricsLoggerClient, zzkj proto) {
    // The event content comes from AgreementProvider.produce, which tags it thick or thin from
    // isModuleLoaded.
    AgreementProvider detector = new AgreementProvider(proto);
    metricsLoggerClient.log(detector, zzkk.ON_DEVICE_BARCODE_LOAD);
  }
}
