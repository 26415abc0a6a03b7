/*
 * Sets up the home screen's two tabs. An instance initializer builds an anonymous TabHost that
 * gives the tab icons, colors and titles, and the fragment for each tab index. getTabHost and
 * setTabHost expose that host to the base class. Saving instance state also writes a null entry
 * under one key after the superclass has saved its own state.
 */
package app.obmevex;

import android.os.Bundle;

import com.weldeza.stepcount.wp.BaseHomeWPAct;
import com.weldeza.stepcount.wp.ScanHomeFragment;

import app.ui.base.LazyFragment;
import app.setup.main.ui.ColorIds;
import app.setup.main.ui.DrawableIds;
import app.ui.main.info.settings.SettingsFragment;
import app.setup.main.ui.StringIds;
import app.setup.main.ui.TabHost;
import app.tracker.support.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends BaseHomeWPAct implements TabBarView.OnTabSelectedListener {
    public HomeActivity() {}

    public TabHost tabHost;

    {
        tabHost = new TabHost() {
            @Override
            public TabBarView.TabItem[] getTabs() {
                // Array order sets tab order: element 0 goes with the fragment for index 0 in
                // getFragment, and element 1 goes with index 1.
                return new TabBarView.TabItem[]{
                    new TabBarView.TabItem(DrawableIds.tabFirstNormal, DrawableIds.tabFirstSelected, ColorIds.tabNormal, ColorIds.tabSelected, StringIds.tabTitleFirst),
                    new TabBarView.TabItem(DrawableIds.tabSecondNormal, DrawableIds.tabSecondSelected, ColorIds.tabNormal, ColorIds.tabSelected, StringIds.tabTitleSecond)
                };
            }

            @Override
            public int getCount() {
                // Matches the two items returned by getTabs.
                return 2;
            }

            @Override
            public LazyFragment getFragment(int index) {
                // Index 0 yields a ScanHomeFragment. Every other index, including 2, yields a new
                // SettingsFragment, so with a count of 2, index 1 shows settings.
                if (index != 0) {
                    if (index != 2) {
                        return new SettingsFragment();
                    } else {
                        return new SettingsFragment();
                    }
                } else {
                    return new ScanHomeFragment();
                }
            }

            @Override
            public void attachTabBar(TabBarView view) {
            }

            @Override
            public void onTabAttach(TabBarView tabView, int index) {
                // Delegates to the TabHost helper and passes this anonymous host along.
                TabHost.TabHostKt.onTabAttach(this, tabView, index);
            }

            @Override
            public boolean isTabEnabled() {
                return TabHost.TabHostKt.isTabEnabled(this);
            }
        };
    }

    /// Saves the state of the activity.
    @Override
    public void onSaveInstanceState(Bundle state) {
        // Throws NullPointerException if the bundle is null, before anything is saved.
        Intrinsics.checkNotNull(state, StringDecoder.decode("FkY2aw1SNl0="));
        super.onSaveInstanceState(state);
        // Runs after super, so the null value replaces anything the superclass may have stored
        // under this key.
        state.putParcelable(StringDecoder.decode("GF0mShZaJgIKRjJIFkE2Ah9BI18UVixMCg=="), null);
    }

    /// Returns the tab host instance.
    @Override
    public TabHost getTabHost() {
        return tabHost;
    }

    /// Sets the tab host instance.
    @Override
    public void setTabHost(TabHost value) {
        tabHost = value;
    }
}
