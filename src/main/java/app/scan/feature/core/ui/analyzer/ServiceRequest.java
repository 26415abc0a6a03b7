/*
 * CameraX image analyzer that sends each frame through a barcode scanner limited to two formats.
 * analyze wraps the camera image together with its rotation and starts an asynchronous scan, then
 * attaches success, failure and completion listeners. The completion listener closes the frame,
 * and CameraX needs that before it delivers the next one. The first non-empty detection goes to
 * the callback with the frame's width and height, and the scanner is then closed.
 */
package app.scan.feature.core.ui.analyzer;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.tracker.support.util.StringDecoder;
import app.util.core.common.barcode.CodeScanner;
import app.util.core.common.barcode.ScannerFactory;
import app.util.core.common.barcode.ScannerOptions;
import app.util.core.common.barcode.model.DetectedBarcode;
import app.util.core.common.common.BarcodeImage;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ServiceRequest implements ImageAnalysis.Analyzer {

    /**
     * One scanner instance is shared by every analyzed frame.
     */
    public final CodeScanner scanner;
    public final ScannerOptions options;
   public final Function3<List<? extends DetectedBarcode>,Integer,Integer, Unit> callback;


    public ServiceRequest( Function3<? super List<? extends DetectedBarcode>, ? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        // The unchecked cast narrows the wildcard type so the callback can be stored and invoked
        // directly.
        this.callback = (Function3<List<? extends DetectedBarcode>, Integer, Integer, Unit>) callback;
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        // limit detection to two barcode formats
        builder.setFormats(256, 4096);
        ScannerOptions builtOptions = builder.build();
        Intrinsics.checkNotNullExpressionValue(builtOptions, StringDecoder.decode(""));
        this.options = builtOptions;
        CodeScanner client = ScannerFactory.create(this.options);
        Intrinsics.checkNotNullExpressionValue(client, StringDecoder.decode(""));
        this.scanner = client;
    }




    @SuppressLint({"UnsafeExperimentalUsageError", "UnsafeOptInUsageError"})
    @Override
    public  void analyze(ImageProxy imageProxy) {
        Intrinsics.checkNotNull(imageProxy, StringDecoder.decode(""));
        Image mediaImage = imageProxy.getImage();
        // With no underlying image the frame is closed at once, so the analysis pipeline is not
        // left waiting.
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }
        // The frame's rotation is passed along so the scanner reads the image upright.
        BarcodeImage image = BarcodeImage.fromImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
        Intrinsics.checkNotNullExpressionValue(image, StringDecoder.decode(""));
        Task result = this.scanner.scan(image);
        result.addOnSuccessListener((OnSuccessListener<List<? extends DetectedBarcode>>) it2 -> ServiceRequest.handleResults(ServiceRequest.this, imageProxy, (List) it2));
        result.addOnFailureListener(ServiceRequest::logError);
        // Completion fires after both success and failure, so the frame is closed exactly once
        // either way.
        result.addOnCompleteListener((OnCompleteListener<Object>) it -> ServiceRequest.release(imageProxy, it));
    }

    public static final void handleResults(ServiceRequest request, ImageProxy imageProxy, List barcodes) {
        Intrinsics.checkNotNull(request, StringDecoder.decode(""));
        Intrinsics.checkNotNull(imageProxy, StringDecoder.decode(""));
        // An empty result list is ignored, and the next frame is scanned as usual.
        if (barcodes.size() > 0) {
           Function3 callback = request.callback;
            Intrinsics.checkNotNullExpressionValue(barcodes, StringDecoder.decode(""));
            // Width and height are the frame's dimensions, so the callback can relate barcode
            // positions to the frame size.
            callback.invoke(barcodes, Integer.valueOf(imageProxy.getWidth()), Integer.valueOf(imageProxy.getHeight()));
            request.scanner.close();
        }
    }



    public static final void release(ImageProxy imageProxy, Task it) {
        Intrinsics.checkNotNull(imageProxy, StringDecoder.decode(""));
        Intrinsics.checkNotNull(it, StringDecoder.decode(""));
        imageProxy.close();
    }

    /**
     * A failed scan is only null-checked here; the completion listener still closes the frame.
     */
    public static final void logError( Exception it) {
        Intrinsics.checkNotNull(it, StringDecoder.decode(""));
    }


}
