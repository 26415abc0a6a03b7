package app.tracker.support.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.activity.ActivityStackManager;
import app.base.module.tracker.ActivityTracker;
import app.obmevex.BlankActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lifecycle callbacks App registers: screens join the activity stack, and the last one stopping means background. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    @Test
    public void screensAreStackedAndTheLastStopMarksTheBackground() {
        Adapter.getInstance().startedCount = 0; // screens of earlier tests in this process were never stopped
        ActivityStackManager stack = ActivityStackManager.holder.getInstance();
        ActivityController<BlankActivity> screen = Robolectric.buildActivity(BlankActivity.class).setup();
        assertSame(screen.get(), stack.getTopActivity());
        assertFalse(ActivityTracker.getInstance().isBackground());

        screen.pause().stop();
        assertTrue(ActivityTracker.getInstance().isBackground());
        screen.destroy();
        assertNotSame(screen.get(), stack.getTopActivity());
    }
}
