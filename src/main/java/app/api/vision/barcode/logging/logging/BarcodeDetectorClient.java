/*
 * Collects usage telemetry for a barcode model. logFrame turns a frame's numeric format and data
 * type into enum values and wraps the frame metadata in a DetectionEvent. It hands that event,
 * with this client, to a background executor. sendEvent stamps an event with package, app id,
 * device locales, instance id, model type and module version, then records it to the EventSink.
 * The constructor starts two background tasks, for the model name and the instance id. Later calls
 * use their results once they succeed and otherwise fall back to a direct lookup. Frames are
 * throttled per input key through lastRunTimes.
 */
package app.api.vision.barcode.logging.logging;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_common.zzgn;
import com.google.android.gms.internal.mlkit_vision_common.zzgs;
import com.google.android.gms.internal.mlkit_vision_common.zzgz;
import com.google.android.gms.internal.mlkit_vision_common.zzp;
import com.google.android.gms.internal.mlkit_vision_common.zzr;

import app.api.common.vision.internal.ClientUtils;
import app.common.internal.InstanceIdStore;
import app.common.internal.TaskExecutor;
import app.api.vision.barcode.internal.prefs.InstanceIdProvider;
import com.calsato.api.impl.internal.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BarcodeDetectorClient {
  public static final int DEFAULT_VERSION = 0;
  /**
   * Looked up by model name with containsKey and get to find the remote module whose version is
   * reported; filled once in the static block.
   */
  public static final zzr OPTIONAL_MODULES;
  @Nullable
  public static zzp cachedLocales;

  public final String modelName;
  public final String packageName;
  public final String appId;

    public final InstanceIdStore instanceIdStore;
  public final Task modelNameTask;
  public final Task instanceIdTask;
  public final EventSink eventSink;

  /**
   * Maps each input key to the elapsedRealtime milliseconds of its last logged frame; values are
   * read back as Long.
   */
  public final Map lastRunTimes;
  /**
   * Stays -1 when the model name has no entry in OPTIONAL_MODULES.
   */
  public final int optionalModuleVersion;

  @NonNull
  public static synchronized zzp getLocales() {
      zzp zzp = cachedLocales;
      if (zzp != null) {
        return zzp;
      }
      // Reads the system configuration, so the device locales are reported rather than any locale
      // overridden by the app.
      LocaleListCompat adjustedDefault = ConfigurationCompat.getLocales(
              Resources.getSystem().getConfiguration());
      LocaleCollector locales = new LocaleCollector();
      for (int i = 0; i < adjustedDefault.size(); i++) {
        locales.add(ClientUtils.toLanguage(adjustedDefault.get(i)));
      }
      cachedLocales = locales.build();
      return cachedLocales;
  }

    public BarcodeDetectorClient(
      Context context,
      InstanceIdStore iInstanceIdStore,
      EventSink eventSink,
      String modelName) {
        lastRunTimes = new HashMap();

    packageName = context.getPackageName();
    appId = ClientUtils.getAppId(context);
      instanceIdStore = iInstanceIdStore;
    this.eventSink = eventSink;
    this.modelName = modelName;
    // Both tasks start here so their results may be ready before the first event is logged.
    modelNameTask = TaskExecutor.getInstance()
                                .submit(new ModelNameSupplier(modelName));
    instanceIdTask = TaskExecutor.getInstance()
                                 .submit(iInstanceIdStore::getInstanceId);
    optionalModuleVersion =
        OPTIONAL_MODULES.containsKey(modelName) ?
            DynamiteModule.getRemoteVersion(context, (String) OPTIONAL_MODULES.get(modelName)) :
            -1;
  }

  public final void sendEvent(DetectionEvent detectionEvent, zzgz zzgz, String str) {
    detectionEvent.setInputType(zzgz);
    final String sessionId = detectionEvent.getId();
    final EventDetails details = new EventDetails();
    details.setPackageName(packageName);
    details.setAppId(appId);
    details.setLocales(getLocales());
    details.setEnabled(true);
    details.setSessionId(sessionId);
    details.setModelType(str);
    // Until the task has succeeded, whether it is still running or has failed, the store is
    // queried directly on the calling thread.
    details.setInstanceId((String) (instanceIdTask.isSuccessful() ? instanceIdTask.getResult() : instanceIdStore.getInstanceId()));
    details.setEventType(10);
    details.setModuleVersion(optionalModuleVersion);
    detectionEvent.setEventDetails(details);
        eventSink.record(detectionEvent);
  }

  @WorkerThread
  public final void logFrame(
      EmptyMarker marker,
      zzgz zzgz) {

      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Logs at most once every 30 seconds per input format.
      if (lastRunTimes.get(zzgz) == null
              || elapsedRealtime - (Long) lastRunTimes.get(
              zzgz) > TimeUnit.SECONDS.toMillis(30)) {
          // The time is stored before the event is built. For example, if a frame is logged at
          // 1000 ms, a frame at 31000 ms is skipped (difference 30000, not greater) and one at
          // 31001 ms is logged.
          lastRunTimes.put(zzgz, elapsedRealtime);

          zzgs inputType;
          zzgn imageFormat;
          int format = marker.format;
          int i = marker.dataType;
          int i2 = marker.width;
          int i3 = marker.height;
          int i4 = marker.rotation;
          long j = marker.timestamp;
          int i5 = marker.orientation;

          // Any format code not listed falls to UNKNOWN_FORMAT; -1 is how a bitmap source is
          // marked.
          switch (format) {
              case -1:
                  imageFormat = zzgn.BITMAP;
                  break;
              case 16:
                  imageFormat = zzgn.NV16;
                  break;
              case 17:
                  imageFormat = zzgn.NV21;
                  break;
              case 35:
                  imageFormat = zzgn.YUV_420_888;
                  break;
              case 842094169:
                  imageFormat = zzgn.YV12;
                  break;
              default:
                  imageFormat = zzgn.UNKNOWN_FORMAT;
                  break;
          }

          // Any data type other than 1 to 4, including 0, is reported as a media image.
          switch (i) {
              case 1:
                  inputType = zzgs.BITMAP;
                  break;
              case 2:
                  inputType = zzgs.BYTEARRAY;
                  break;
              case 3:
                  inputType = zzgs.BYTEBUFFER;
                  break;
              case 4:
                  inputType = zzgs.FILEPATH;
                  break;
              default:
                  inputType = zzgs.ANDROID_MEDIA_IMAGE;
                  break;
          }

          FrameMetadataBuilder frameMetadataBuilder = new FrameMetadataBuilder();
          frameMetadataBuilder.setImageFormat(imageFormat);
          frameMetadataBuilder.setDataType(inputType);
          frameMetadataBuilder.setWidth(i2);
          frameMetadataBuilder.setHeight(i3);
          frameMetadataBuilder.setRotation(i4);
          frameMetadataBuilder.setTimestamp(j);
          frameMetadataBuilder.setOrientation(i5);
          final FrameMetadata build = frameMetadataBuilder.build();

          EventWrapper eventWrapper = new EventWrapper();
          eventWrapper.setPayload(build);
          final DetectionEvent create = DetectionEvent.create(eventWrapper);
          // Same fallback as for the instance id: if the task has not succeeded, the value is
          // looked up synchronously by modelName.
          final String str2 = modelNameTask.isSuccessful() ? (String) modelNameTask.getResult() : InstanceIdProvider.getInstance()
                  .getInstanceId(modelName);
          TaskExecutor.getExecutor().execute(new ModelData(this, create, zzgz, str2, null));
      }
  }

    static {
        OPTIONAL_MODULES = zzr.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");
    }
}
