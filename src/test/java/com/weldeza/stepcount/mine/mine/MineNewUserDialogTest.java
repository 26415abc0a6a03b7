package com.weldeza.stepcount.mine.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.camera.config.CameraLauncher;
import app.init.registry.ServiceRegistry;
import app.mine.ui.dialog.ViewIds;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MineNewUserDialogTest {
    /** The new-user popup (shown over a screen) counts six seconds down, then takes the cancel path and closes itself. */
    @Test
    public void closesAfterSixSeconds() {
        ServiceRegistry.register(CameraLauncher.class.getName(), (CameraLauncher) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CameraLauncher.class},
                (proxy, method, args) -> method.getName().equals("isEnabled") ? Boolean.FALSE : null));
        AtomicInteger confirmed = new AtomicInteger();
        AtomicInteger cancelled = new AtomicInteger();
        MineNewUserDialog dialog = new MineNewUserDialog(Robolectric.buildActivity(Activity.class).setup().get(),
                () -> { confirmed.incrementAndGet(); return Unit.INSTANCE; },
                () -> { cancelled.incrementAndGet(); return Unit.INSTANCE; });
        dialog.show();

        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        assertEquals("2", ((TextView) dialog.findViewById(ViewIds.countText)).getText().toString());
        assertEquals(0, cancelled.get());

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, cancelled.get());
        assertEquals(0, confirmed.get());
        assertFalse(dialog.isShowing());
    }
}
