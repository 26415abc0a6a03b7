package app.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.annotation.LayoutRes2;
import app.annotation.StringRes2;
import app.annotation.StyleRes2;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    public static class Target {
        String[] accepted;

        @LayoutRes2
        void onAccepted(String[] permissions) {
            accepted = permissions;
        }

        String[] denied;

        @StyleRes2
        void onDenied(String[] permissions) {
            denied = permissions;
        }

        PendingRequest rationale;

        @StringRes2
        void onRationale(PendingRequest request) {
            rationale = request;
        }
    }

    /** Held permissions are answered at once; a missing one is asked for on the request screen. */
    @Test
    public void heldPermissionsAnswerAtOnceMissingOnesOpenTheRequestScreen() {
        Application app = RuntimeEnvironment.getApplication();
        String[] camera = {Manifest.permission.CAMERA};
        Target target = new Target();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AgreementProvider.newInstance(app).setTarget(target).setPermissions(camera).request();
        assertArrayEquals(camera, target.accepted);
        assertNull(shadowOf(app).getNextStartedActivity());

        String[] audio = {Manifest.permission.RECORD_AUDIO};
        AgreementProvider.newInstance(app).setTarget(new Target()).setPermissions(audio).request();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(audio, ask.getStringArrayExtra(ThreadSafeStore.permissionsKey));
    }

    /** A request that the system cancels, answered with empty arrays, counts as denied, not as accepted. */
    @Test
    public void cancelledRequestCountsAsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        String[] audio = {Manifest.permission.RECORD_AUDIO};
        Target target = new Target();
        AgreementProvider.newInstance(app).setTarget(target).setPermissions(audio).request();
        Intent ask = shadowOf(app).getNextStartedActivity();

        Robolectric.buildActivity(PermissionRequestActivity.class, ask).create().get()
                .onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(target.accepted);
        assertArrayEquals(audio, target.denied);
    }

    /** With the rationale asked for, a missing permission first gives the target its rationale call. */
    @Test
    public void rationaleGoesToTheTargetsAnnotatedMethod() {
        Application app = RuntimeEnvironment.getApplication();
        Target target = new Target();
        AgreementProvider provider = AgreementProvider.newInstance(app).setTarget(target)
                .setPermissions(new String[] {Manifest.permission.RECORD_AUDIO});
        provider.rationale = true;
        provider.request();
        assertNotNull(target.rationale);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
