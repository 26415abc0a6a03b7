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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.annotation.LayoutRes2;
import app.annotation.StringRes2;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    public static class Target {
        String[] accepted;

        @LayoutRes2
        void onAccepted(String[] permissions) {
            accepted = permissions;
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
