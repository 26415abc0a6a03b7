package app.scan.feature.core.ui.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.Image;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.obmevex.ClipboardActivity;
import app.resources2.IdRes2;
import app.util.core.common.barcode.model.DetectedBarcode;
import com.base.scan.result.AgreementProvider;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {

    private final List<String> found = new ArrayList<>();
    private final ServiceRequest analyzer = new ServiceRequest((List<? extends DetectedBarcode> codes, Integer w, Integer h) -> {
        found.add(codes.get(0).getRawValue() + " " + w + "x" + h);
        AgreementProvider.setScanResult(codes.get(0).getRawValue());
        return Unit.INSTANCE;
    });

    @Test
    public void frameWithQrCodeYieldsItsText() throws Exception {
        boolean[] closed = analyze(qrFrame("https://example.org/42"));
        assertEquals(List.of("https://example.org/42 200x200"), found);
        assertTrue(closed[0]);
        // The scanner closes once it has found a code: later frames are let go unread.
        assertTrue(analyze(qrFrame("other"))[0]);
        assertEquals(1, found.size());

        // What CameraFragment does with a code: keep its text and open the page that shows it.
        app.kv.store.KvStore.Companion.init(RuntimeEnvironment.getApplication());
        new app.tracker.support.consent.state.AgreementProvider().init(RuntimeEnvironment.getApplication());
        ClipboardActivity page = Robolectric.buildActivity(ClipboardActivity.class).setup().get();
        assertEquals("https://example.org/42", ((TextView) page.findViewById(IdRes2.tv_content)).getText().toString());
        // The clipboard service is asked for by a hidden name, so copying stops there.
        assertThrows(NullPointerException.class, () -> page.findViewById(IdRes2.btn_copy).performClick());
    }

    @Test
    public void frameWithoutCodeYieldsNothingAndScanningGoesOn() throws Exception {
        assertTrue(analyze(new byte[200 * 200])[0]);
        assertEquals(List.of(), found);
        analyze(qrFrame("next"));
        assertEquals(List.of("next 200x200"), found);
    }

    /** A 200x200 luminance frame holding a QR code of the text. */
    static byte[] qrFrame(String text) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] y = new byte[200 * 200];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) (qr.get(i % 200, i / 200) ? 0 : 255);
        }
        return y;
    }

    /** Runs one 200x200 luminance frame through the analyzer; tells whether the frame was closed. */
    private boolean[] analyze(byte[] y) {
        boolean[] closed = {false};
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return 200; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(y); }
        };
        Image image = new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return 200; }
            public int getHeight() { return 200; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[]{plane}; }
            public void close() { }
        };
        analyzer.analyze(new ImageProxy() {
            public void close() { closed[0] = true; }
            public int getWidth() { return 200; }
            public int getHeight() { return 200; }
            public Image getImage() { return image; }
            public ImageInfo getImageInfo() { return () -> 90; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return closed;
    }
}
