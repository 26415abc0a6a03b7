package app.obmevex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.jpandroid.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Manifest, aapt, R and the resource APK reach a view of the app: the main layout's tab bar. */
@RunWith(RobolectricTestRunner.class)
public class TabBarViewTest {

    @Test
    public void inflatedTabBarShowsItsTabsAndFollowsClicks() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        TabBarView bar = root.findViewById(R.id.tab_bar);
        bar.setItems(new TabBarView.TabItem[] {
            new TabBarView.TabItem(R.drawable.ic_tab_home_normal, R.drawable.ic_tab_home_selected,
                R.color.tab_text_normal, R.color.tab_text_selected, R.string.tab_home),
            new TabBarView.TabItem(R.drawable.ic_tab_third_normal, R.drawable.ic_tab_third_selected,
                R.color.tab_text_normal, R.color.tab_text_selected, R.string.tab_third)});
        List<Integer> selected = new ArrayList<>();
        bar.setSelectedTabListener(selected::add);

        assertEquals(2, bar.getChildCount());
        assertEquals("Home", label(bar, 0).getText().toString());
        assertEquals("Me", label(bar, 1).getText().toString());
        int on = ContextCompat.getColor(context, R.color.tab_text_selected);
        int off = ContextCompat.getColor(context, R.color.tab_text_normal);
        assertEquals(on, label(bar, 0).getCurrentTextColor());

        bar.getChildAt(1).performClick();

        assertEquals(List.of(1), selected);
        assertEquals(1, bar.getCurrentItem());
        assertEquals(off, label(bar, 0).getCurrentTextColor());
        assertEquals(on, label(bar, 1).getCurrentTextColor());
    }

    private static TextView label(TabBarView bar, int position) {
        return ((ViewGroup) bar.getChildAt(position)).findViewById(R.id.tab_text);
    }
}
