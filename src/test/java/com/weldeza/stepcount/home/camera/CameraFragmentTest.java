package com.weldeza.stepcount.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.File;
import java.io.FileOutputStream;

import app.kv.store.KvStore;
import app.obmevex.CameraActivity;
import app.obmevex.CropActivity;
import app.tracker.support.consent.state.AgreementProvider;

/** The camera screen: what a capture and a picture picked from the gallery lead to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File picture;

    @Before
    public void cameraSeesAPicture() throws Exception {
        KvStore.Companion.init(app);
        new AgreementProvider().init(app); // the consent state the screens ask for
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 160, 60));
        picture = new File(app.getCacheDir(), "seen.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("camera.picture", picture.getPath());
    }

    @After
    public void cameraOff() {
        System.clearProperty("camera.picture");
    }

    private Activity openCamera() {
        CameraConfig config = new CameraConfig("Plants", false, new ResultPage(null, "plant", ResultType.TYPE_PLANT));
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                new Intent(app, CameraActivity.class).putExtra(CameraFragment.ARG_CONFIG, config)).create();
        // The fragment asks for the display service by a hidden (empty) name: the test supplies it under that name.
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        context.setSystemService("", app.getSystemService(DisplayManager.class));
        Activity activity = controller.start().resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * The capture is written into MediaStore's image collection of a hidden (empty) volume name, which the media
     * provider refuses: the capture ends in its error callback, nothing reaches the gallery and the screen stays.
     */
    @Test
    public void captureIsRefusedByTheGalleryForItsHiddenVolume() throws Exception {
        Activity activity = openCamera();

        activity.findViewById(com.base.core.camera.R.id.btn_take_picture).performClick();

        assertNull(nextStarted(activity));
        try (Cursor images = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, images.getCount());
        }
    }

    @Test
    public void pickedPictureGoesToTheCropScreen() throws Exception {
        Activity activity = openCamera();

        activity.findViewById(com.base.core.camera.R.id.iv_thumbnail).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = nextStarted(activity);
        assertNotNull(crop);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
    }
}
