package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.scanner.ui.home.data.prefs.PreferenceStore;
import app.camera.config.CameraState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** The camera's picture (200x100) is turned, cropped by the crop window and handed to the result page. */
    @Test
    public void capturedPictureIsRotatedCroppedAndPassedOn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The hint animation's asset name is a hidden string (Lottie fails on it): mark the hint as seen.
        PreferenceStore.put(ctx, "", "seen");
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 30, 30));
        File file = new File(ctx.getCacheDir(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Intent intent = new Intent(ctx, CropActivity.class).putExtra(CropActivity.KEY_IMAGE_URI, Uri.fromFile(file));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        activity.findViewById(com.scanner.ui.home.R.id.rotateView).performClick();
        activity.findViewById(com.scanner.ui.home.R.id.pickerLayout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(android.R.id.list);
        if (list == null) list = (ListView) popup.getContentView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        activity.findViewById(com.scanner.ui.home.R.id.confirmView).performClick();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ImageResultActivity.class.getName(), next.getComponent().getClassName());
        Bitmap cropped = CameraState.INSTANCE.getBitmap();
        assertEquals(80, cropped.getWidth());
        assertEquals(160, cropped.getHeight());
        assertEquals(200, Color.red(cropped.getPixel(40, 80)), 8);
    }
}
