package app.obmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.weldeza.stepcount.home.data.AiResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import app.kv.store.KvStore;
import app.resources2.IdRes2;
import app.tracker.support.consent.state.AgreementProvider;

/** The counting result screen: the picture with its count, saving it, and how its boxes are drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ImageResultActivity screen;

    @Before
    public void open() {
        KvStore.Companion.init(app);
        new AgreementProvider().init(app);
        screen = Robolectric.buildActivity(ImageResultActivity.class).setup().get();
    }

    /**
     * The save action hands the picture to MediaStore under a hidden (empty) volume and hidden column names: the media
     * provider refuses it, so the gallery stays empty.
     */
    @Test
    public void savingTheCountedPictureIsRefusedByTheGallery() {
        Bitmap counted = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        counted.eraseColor(Color.YELLOW);
        screen.showResult(counted, 3);
        assertEquals("共3个", ((TextView) screen.findViewById(IdRes2.tv_result_info)).getText().toString());

        screen.findViewById(IdRes2.tv_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (Cursor images = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, images.getCount());
        }
    }

    /** Boxes are sorted top to bottom (so they are numbered that way) and each is filled with the translucent colour. */
    @Test
    public void boxesAreSortedTopDownAndFilled() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ArrayList<AiResult> boxes = new ArrayList<>(Arrays.asList(
                new AiResult(new RectF(10, 60, 40, 90)), new AiResult(new RectF(50, 10, 80, 40))));

        screen.drawResults(picture, boxes, "#FF0000", 1);

        assertEquals(10f, boxes.get(0).getRect().top, 0f);
        assertNotEquals(Color.WHITE, picture.getPixel(25, 65));
        assertEquals(Color.WHITE, picture.getPixel(90, 95));
    }
}
