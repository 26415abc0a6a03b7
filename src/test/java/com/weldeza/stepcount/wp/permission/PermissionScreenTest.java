package com.weldeza.stepcount.wp.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.obmevex.CachedViewActivity;
import app.setup.main.ui.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    /** The screen lists the activity permission; tapping its row opens this app's page of the system settings. */
    @Test
    public void listsThePermissionAndOpensTheSettings() {
        app.core.AppSdk.context = RuntimeEnvironment.getApplication();
        app.kv.store.KvStore.Companion.init(RuntimeEnvironment.getApplication());
        new app.tracker.support.consent.state.AgreementProvider().init(RuntimeEnvironment.getApplication());
        CachedViewActivity screen = Robolectric.buildActivity(CachedViewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) screen.findView(ViewIds.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(ViewIds.titleView);
        assertEquals(screen.getString(app.setup.main.ui.StringIds.activityRecognitionTitle), title.getText().toString());

        list.getChildAt(0).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
