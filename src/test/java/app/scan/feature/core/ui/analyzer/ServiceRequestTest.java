package app.scan.feature.core.ui.analyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import app.kv.store.KvStore;
import app.obmevex.ClipboardActivity;
import app.resources2.IdRes2;
import app.util.core.common.barcode.model.DetectedBarcode;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;
import com.weldeza.stepcount.home.camera.CameraFragment;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceRequestTest {

    private final List<String> found = new ArrayList<>();
    private final ServiceRequest analyzer = new ServiceRequest((List<? extends DetectedBarcode> codes, Integer w, Integer h) -> {
        found.add(codes.get(0).getRawValue() + " " + w + "x" + h);
        return Unit.INSTANCE;
    });

    /** The camera screen in QR mode sees a QR code: its text goes to the clipboard page, which shows it. */
    @Test
    public void qrCodeSeenByTheCameraIsShownOnTheClipboardPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KvStore.Companion.init(app);
        new app.tracker.support.consent.state.AgreementProvider().init(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        byte[] y = qrFrame("https://example.org/42");
        int[] colors = new int[y.length];
        for (int i = 0; i < y.length; i++) {
            colors[i] = y[i] == 0 ? Color.BLACK : Color.WHITE;
        }
        File picture = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(colors, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.picture", picture.getPath());
        try {
            // Hosted with its config alone: newInstance puts config and output folder under one hidden key.
            CameraFragment fragment = new CameraFragment();
            Bundle args = new Bundle();
            args.putSerializable(CameraFragment.ARG_CONFIG, new CameraConfig("QR", true, new ResultPage(null, "", ResultType.TYPE_QR_CODE)));
            fragment.setArguments(args);
            ActivityController<AppCompatActivity> camera = Robolectric.buildActivity(AppCompatActivity.class).create();
            // The fragment asks for the display service by a hidden (empty) name: the test supplies it under that name.
            ShadowContextImpl context = Shadow.extract(camera.get().getBaseContext());
            context.setSystemService("", app.getSystemService(DisplayManager.class));
            camera.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            camera.start().resume().visible();
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(camera.get()).getNextStartedActivity();
            }
            assertEquals(ClipboardActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(camera.get().isFinishing());

            ClipboardActivity page = Robolectric.buildActivity(ClipboardActivity.class, next).setup().get();
            assertEquals("https://example.org/42", ((TextView) page.findViewById(IdRes2.tv_content)).getText().toString());
            // The clipboard service is asked for by a hidden name, so copying stops there.
            assertThrows(NullPointerException.class, () -> page.findViewById(IdRes2.btn_copy).performClick());
        } finally {
            System.clearProperty("camera.picture");
        }
    }

    /** Frames are let go after reading; one without a code yields nothing, and a found code closes the scanner. */
    @Test
    public void frameWithoutCodeYieldsNothingAndScanningGoesOn() throws Exception {
        assertTrue(analyze(new byte[200 * 200])[0]);
        assertEquals(List.of(), found);
        assertTrue(analyze(qrFrame("next"))[0]);
        assertEquals(List.of("next 200x200"), found);
        assertTrue(analyze(qrFrame("other"))[0]);
        assertEquals(1, found.size());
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
