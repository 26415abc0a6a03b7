package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.camera.config.CameraState;
import app.kv.store.KvStore;
import app.resources2.IdRes2;
import app.tracker.support.consent.state.AgreementProvider;
import server.TestServer;

/** The recognition result screen for the cropped picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen for a cropped picture of one colour and waits until its recognition call has ended. */
    private RecognitionResultActivity open(int colour) throws InterruptedException {
        KvStore.Companion.init(app);
        new AgreementProvider().init(app);
        Bitmap cropped = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(colour);
        CameraState.INSTANCE.setBitmap(cropped);
        CameraConfig config = new CameraConfig("Plants", false,
                new ResultPage(RecognitionResultActivity.class, "recognition/plant", ResultType.TYPE_PLANT));
        // The screen reads its config under a hidden (empty) extra key.
        Intent intent = new Intent(app, RecognitionResultActivity.class).putExtra("", config);
        RecognitionResultActivity screen = Robolectric.buildActivity(RecognitionResultActivity.class, intent).setup().get();
        for (int i = 0; i < 150 && screen.findViewById(IdRes2.emptyView).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The recognition request's host, HTTP method and charset are hidden, so it fails: the screen shows its empty view. */
    @Test
    public void failedCallShowsTheEmptyView() throws Exception {
        RecognitionResultActivity screen = open(Color.RED);

        assertEquals(View.VISIBLE, screen.findViewById(IdRes2.emptyView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(IdRes2.recyclerView).getVisibility());
    }

    /** What the stand-in server computes from the cropped picture, posted as the code's form would post it, is listed. */
    @Test
    public void listsWhatTheServerFoundInThePicture() throws Exception {
        RecognitionResultActivity screen = open(Color.rgb(20, 40, 220));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        CameraState.lastBitmap().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String form = "image=" + URLEncoder.encode(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP), "UTF-8");

        screen.onDataLoaded(post(TestServer.url() + "/recognition/plant", form));

        assertEquals("blue", screen.getResultAdapter().getData().get(0).getKeyword());
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
