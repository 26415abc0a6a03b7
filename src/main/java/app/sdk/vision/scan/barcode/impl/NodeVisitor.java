/*
 * Runs barcode detection on a worker thread through the assetNames delegate and records telemetry
 * for every attempt, whether it succeeds or fails. run casts its holder to SourceImage and hands
 * it to detect, which times the call, delegates to assetNames, and passes the result or error to
 * logEvent before returning or rethrowing. load records whether the thick model is in use, and
 * logEvent and createEvent read that flag to tag events. close releases the delegate and resets
 * the static firstRun flag, which is shared by every instance.
 */
package app.sdk.vision.scan.barcode.impl;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.mlkit_vision_barcode.zzjw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzki;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;
import com.google.mlkit.common.MlKitException;

import java.util.Iterator;
import java.util.List;

import app.sdk.internal.shared.core.util.CacheKey;
import app.sdk.internal.shared.logging.proto.BarcodeDetectorClient;
import app.sdk.internal.shared.logging.proto.BarcodeEventFactory;
import app.sdk.internal.shared.logging.proto.BarcodeHolder;
import app.sdk.internal.shared.logging.proto.BarcodeProducer;
import app.barcode.model.BarcodeTelemetry;
import app.sdk.internal.shared.logging.proto.CloseEventBuilder;
import app.sdk.internal.shared.logging.proto.DetectTask;
import app.sdk.internal.shared.logging.proto.DetectionEventBuilder;
import app.sdk.internal.shared.logging.proto.ErrorInfo;
import app.sdk.internal.shared.logging.proto.EventThrottler;
import app.sdk.internal.shared.logging.proto.FeatureValueBuilder;
import app.sdk.internal.shared.logging.proto.FormatListBuilder;
import app.sdk.internal.shared.logging.proto.ImageFormatBuilder;
import app.sdk.internal.shared.logging.proto.ResultBuilder;
import app.sdk.vision.common.task.ApplicationHolder;
import app.common.internal.BackgroundTask;
import app.common.internal.ComponentRegistry;
import app.common.internal.TaskExecutor;
import app.sdk.vision.scan.barcode.ActivityRouter;
import app.sdk.vision.scan.barcode.result.DetectedBarcode;
import app.sdk.vision.scan.image.SourceImage;
import app.sdk.vision.scan.image.util.EventTimer;
import app.Api.vision.ActivityRouter.ActivityRouter.ActivityRouter.ImageUtils;

public final class NodeVisitor
        extends BackgroundTask {
    /**
     * Static, so one instance serves all visitors; logEvent uses it only to read the image
     * rotation.
     */
    public static final ImageUtils imageUtils = ImageUtils.create();
    public final EventTimer eventTimer = new EventTimer();
    public final ActivityRouter scannerOptions;
    public final BarcodeTelemetry telemetry;
    public final EventThrottler throttler;
    public final AssetNames assetNames;
    /**
     * Stays false until load runs, so any event logged before then is tagged as the thin model.
     */
    public boolean useThickModel;
    /**
     * Stays true until a detection succeeds and is set back to true by close, so failed attempts
     * keep reporting a first run.
     */
    @VisibleForTesting
    public static boolean firstRun = true;

    public NodeVisitor(ComponentRegistry componentRegistry, ActivityRouter scannerOptions, AssetNames assetNames, BarcodeTelemetry telemetry) {
        CacheKey.checkNotNull(componentRegistry, "MlKitContext can not be null");
        CacheKey.checkNotNull(scannerOptions, "BarcodeScannerOptions can not be null");
        this.scannerOptions = scannerOptions;
        this.assetNames = assetNames;
        this.telemetry = telemetry;
        this.throttler = EventThrottler.create(componentRegistry.getContext());
    }

    @Override
    @WorkerThread
    public final Object run(@NonNull ApplicationHolder applicationHolder)
            throws MlKitException {
        // A holder that is not a SourceImage makes this cast throw ClassCastException before
        // detection starts.
        return detect((SourceImage) applicationHolder);
    }

    @WorkerThread
    public final synchronized List detect(@NonNull SourceImage image)
            throws MlKitException {
        // elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
        // changes.
        long startMs = SystemClock.elapsedRealtime();
        eventTimer.start(image);
        try {
            List barcodes = this.assetNames.detect(image);
            // Logging runs before firstRun is cleared, so the first successful call reports
            // firstRun as true.
            this.logEvent(zzkj.NO_ERROR, startMs, image, barcodes);
            firstRun = false;
            return barcodes;
        } catch (MlKitException e) {
            zzkj errorCode;
            // Error code 14 is logged as MODEL_NOT_DOWNLOADED and every other code as
            // UNKNOWN_ERROR. A null list is passed, and the original exception is rethrown
            // unchanged.
            if (e.getErrorCode() == 14) {
                errorCode = zzkj.MODEL_NOT_DOWNLOADED;
            } else {
                errorCode = zzkj.UNKNOWN_ERROR;
            }

            this.logEvent(errorCode, startMs, image, null);
            throw e;
        }
    }

    /**
     * Wraps the count, holder and error info in one feature value and tags it with the current
     * thick or thin model type.
     */
    public final BarcodeEventFactory createEvent(BarcodeHolder errorInfo, int count, ErrorInfo sessionEvent) {
        BarcodeDetectorClient sessionInfo = new BarcodeDetectorClient();
        sessionInfo.set(this.useThickModel ? zzki.TYPE_THICK : zzki.TYPE_THIN);
        FeatureValueBuilder error = new FeatureValueBuilder();
        error.set(Integer.valueOf(count));
        error.set(errorInfo);
        error.set(sessionEvent);
        sessionInfo.set(error.build());
        return BarcodeEventFactory.create(sessionInfo);
    }

    @Override
    @WorkerThread
    public final synchronized void load() throws MlKitException {
        // The returned flag decides the model type reported by every event logged afterwards.
        this.useThickModel = this.assetNames.loadModel();
    }

    @Override
    @WorkerThread
    public final synchronized void close() {
        this.assetNames.release();
        // The flag is static, so closing one visitor marks the next detection on any instance as a
        // first run.
        firstRun = true;
    }

    @WorkerThread
    public final void logEvent(zzkj resultEvent, long processingStartMs, @NonNull SourceImage image, @Nullable List barcodes) {
        FormatListBuilder barcodeFormats = new FormatListBuilder();
        FormatListBuilder barcodeLengths = new FormatListBuilder();
        // On the failure path the list is null, so both lists stay empty.
        if (barcodes != null) {
            Iterator iterator = barcodes.iterator();

            while (iterator.hasNext()) {
                DetectedBarcode holder = (DetectedBarcode) iterator.next();
                barcodeFormats.add(ProtoConverter.toProto(holder.getFormat()));
                // Both lists gain one entry per barcode in the same order, so index i in each
                // describes the same barcode.
                barcodeLengths.add(ProtoConverter.toProtoList(holder.getValueType()));
            }
        }

        // Computed once and reused by the deferred event, the aggregated task and the throttler,
        // so all three report the same duration.
        long processingDurationMs = SystemClock.elapsedRealtime() - processingStartMs;
        // The lambda reads firstRun and useThickModel when telemetry invokes it, not when it is
        // created.
        BarcodeProducer renderResult = () -> {
            DetectionEventBuilder detectionEvent = new DetectionEventBuilder();
            ResultBuilder errorInfo = new ResultBuilder();
            errorInfo.set(processingDurationMs);
            errorInfo.set(resultEvent);
            errorInfo.setFirstRun(firstRun);
            Boolean enabled = true;
            errorInfo.set(enabled);
            errorInfo.setFlag(enabled);
            detectionEvent.set(errorInfo.build());
            detectionEvent.set(ProtoConverter.toOptionsProto(scannerOptions));
            detectionEvent.set(barcodeFormats.build());
            detectionEvent.setList(barcodeLengths.build());
            int formatId = image.getFormat();
            int rotation = imageUtils.getRotation(image);
            ImageFormatBuilder formatBuilder = new ImageFormatBuilder();
            // Maps the image format constant to its logging enum
            formatBuilder.set(formatId != -1 ? (formatId != 17 ? (formatId != 842094169 ? (formatId != 35 ? (formatId != 16 ? zzjw.UNKNOWN_FORMAT : zzjw.NV16) : zzjw.YUV_420_888) : zzjw.YV12) : zzjw.NV21) : zzjw.BITMAP);
            formatBuilder.set(rotation);
            detectionEvent.set(formatBuilder.build());
            BarcodeDetectorClient event = new BarcodeDetectorClient();
            event.set(useThickModel ? zzki.TYPE_THICK : zzki.TYPE_THIN);
            event.set(detectionEvent.build());
            return BarcodeEventFactory.create(event);
        };
        BarcodeTelemetry logger = telemetry;
        zzkk detectEvent = zzkk.ON_DEVICE_BARCODE_DETECT;
        logger.run(renderResult, detectEvent);
        // Carries the same result, firstRun, options, formats and value types as the per-call
        // event. The duration goes to DetectTask separately instead of into this holder.
        CloseEventBuilder builder = new CloseEventBuilder();
        builder.set(resultEvent);
        builder.set(firstRun);
        builder.set(ProtoConverter.toOptionsProto(this.scannerOptions));
        builder.set(barcodeFormats.build());
        builder.setList(barcodeLengths.build());
        BarcodeHolder sessionInfo = builder.build();
        AdLoader loader = new AdLoader(this);
        // The aggregated event is queued on the shared executor instead of being built inline on
        // the detection thread.
        TaskExecutor.getInstance().execute(new DetectTask(this.telemetry, zzkk.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, sessionInfo, processingDurationMs, loader, null));
        // The start time is found by subtracting the duration from the wall clock. For example, an
        // end of 10000 ms with a duration of 250 ms gives a start of 9750 ms.
        long endTimestampMs = System.currentTimeMillis();
        // The event id differs between the thick and the thin model
        this.throttler.log(this.useThickModel ? 24302 : 24301, resultEvent.zza(),
                endTimestampMs - processingDurationMs, endTimestampMs);
    }
}
