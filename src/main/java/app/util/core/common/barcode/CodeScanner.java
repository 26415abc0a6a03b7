package app.util.core.common.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

import app.util.core.common.barcode.model.DetectedBarcode;
import app.util.core.common.common.BarcodeImage;

/**
 * Finds the barcodes of the chosen formats in a frame; ZXing reads them from the frame's pixels. The task
 * holds an empty list when the frame has none, and fails once the scanner is closed.
 */
public final class CodeScanner {

    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean closed;

    CodeScanner(ScannerOptions options) {
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, options.formats));
    }

    public synchronized Task<List<DetectedBarcode>> scan(BarcodeImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("scanner closed"));
        }
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(image.source)));
            return Tasks.forResult(Collections.singletonList(new DetectedBarcode(result.getText())));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    public void close() {
        closed = true;
    }
}
