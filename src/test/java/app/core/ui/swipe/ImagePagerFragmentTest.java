package app.core.ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.config.CameraLauncher;
import app.core.init.api.AgreementProvider;
import app.core.ui.feature.swipe.SwipeModule;
import app.init.registry.ServiceRegistry;
import app.tracker.support.util.StringDecoder;
import app.ui.module.common.fragment.FragmentFactory;
import app.ui.module.common.prefs.PrefsHelper;

/** The image pager opened through FragmentFactory: it pages, and its back saves the page and opens the camera. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerFragmentTest {

    private final CameraConfig[] launched = new CameraConfig[1];

    @Test
    public void pagesAndBackSavesThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        new FragmentFactory().init(activity);
        new SwipeModule().init(activity);
        ServiceRegistry.register(CameraLauncher.class.getName(), new RecordingLauncher());

        ImagePagerFragment pager = (ImagePagerFragment) ServiceRegistry.get(AgreementProvider.class).createFragment();
        pager.icons.addAll(Arrays.asList(android.R.drawable.ic_menu_camera, android.R.drawable.ic_menu_gallery));
        pager.texts.addAll(Arrays.asList("first", "second"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pager).commitNow();

        RecyclerView pages = (RecyclerView) pager.findView(Adapter.ITEM_LAYOUT);
        assertEquals(2, pages.getAdapter().getItemCount());
        pages.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(Adapter.ITEM_TEXT);
        assertEquals("second", text.getText().toString());

        pager.findView(Adapter.BUTTON_BACK).performClick();
        assertTrue(activity.getSharedPreferences(PrefsHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .contains(StringDecoder.decode("")));
        assertEquals(ResultType.TYPE_COMMON_SIGN, launched[0].getResultPage().getType());
    }

    private final class RecordingLauncher implements CameraLauncher {
        @Override public void init(Context context) { }
        @Override public void launch(Context context, CameraConfig config, String source) { launched[0] = config; }
        @Override public boolean isEnabled() { return true; }
        @Override public Class<?> getDialogClass() { return FragmentActivity.class; }
        @Override public Class<?> getPreviewClass() { return null; }
        @Override public Class<?> getCropClass() { return null; }
        @Override public Class<?> getRequestClass() { return null; }
        @Override public Class<?> getResultClass() { return null; }
        @Override public void release() { }
        @Override public Class<?> getActivityClass() { return null; }
    }
}
