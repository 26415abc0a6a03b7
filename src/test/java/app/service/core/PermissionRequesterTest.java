package app.service.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.util.PermissionRequestActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    /** Held permissions answer at once; a missing one is asked for on the app's request screen. */
    @Test
    public void heldPermissionsAnswerMissingOnesAreAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<Object> answers = new ArrayList<>();

        PermissionRequester.with(fragment).permission(new String[]{Manifest.permission.CAMERA})
                .request((granted, all) -> { answers.add(all); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), answers);
        assertNull(shadowOf(app).getNextStartedActivity());

        PermissionRequester.with(fragment).permission(new String[]{Manifest.permission.RECORD_AUDIO})
                .request((granted, all) -> { answers.add(all); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(1, answers.size());
    }
}
