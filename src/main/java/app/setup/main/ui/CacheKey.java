/*
 * Supplies a five-tab layout for a TabBarView through the TabHost methods. getTabs builds each tab
 * from two drawable ids, two color ids and a label string id. getFragment gives the page content
 * and getCount the tab count. attachTabBar colors the whole bar, and onTabAttach first runs the
 * shared TabHostKt step and then recolors the bar for the selected position.
 */
package app.setup.main.ui;

import androidx.core.content.ContextCompat;

import app.obmevex.TabBarView;
import app.ui.main.info.settings.SettingsFragment;

public final class CacheKey implements TabHost {

    @Override
    public TabBarView.TabItem[] getTabs() {
        // A new array is built on each call. The first two items have the same icons and colors
        // and differ only in their label.
        return new TabBarView.TabItem[]{
                new TabBarView.TabItem(
                        BarcodeResult2._tv_refresh_list,
                        BarcodeResult2._ic_menu_setting,
                        CacheEntry.BG_MAIN,
                        CacheEntry.TAB_COLOR, CachePolicy._setting
                ),
                new TabBarView.TabItem(
                        BarcodeResult2._tv_refresh_list,
                        BarcodeResult2._ic_menu_setting,
                        CacheEntry.BG_MAIN,
                        CacheEntry.TAB_COLOR, CachePolicy._navigation
                ),
                new TabBarView.TabItem(
                        BarcodeResult2._third_tab_icon,
                        BarcodeResult2._ic_menu_share,
                        CacheEntry.BG_MAIN,
                        CacheEntry.TAB_COLOR, CachePolicy._troubleshoot_tooltip
                ),
                new TabBarView.TabItem(
                        BarcodeResult2._fourth_tab_icon,
                        BarcodeResult2._fourth_tab_icon_alt,
                        CacheEntry.BG_MAIN,
                        CacheEntry.TAB_COLOR, CachePolicy._upload_tooltip
                ),
                new TabBarView.TabItem(
                        BarcodeResult2._fifth_tab_icon,
                        BarcodeResult2._fifth_tab_icon_alt,
                        CacheEntry.BG_MAIN,
                        CacheEntry.TAB_COLOR, CachePolicy._fifth_tab
                )
        };
    }

    @Override
    public int getCount() {
        // This is hard-coded, so it must stay equal to the length of the getTabs array, or
        // positions and tabs fall out of step.
        return 5;
    }

    @Override
    public SettingsFragment getFragment(int position) {
        // Every branch, default included, returns a fresh SettingsFragment. Each position, even
        // one out of range such as 7, gets a new instance of the same screen.
        return switch (position) {
            case 0 -> new SettingsFragment();
            case 1 -> new SettingsFragment();
            case 2 -> new SettingsFragment();
            case 3 -> new SettingsFragment();
            case 4 -> new SettingsFragment();
            default -> new SettingsFragment();
        };
    }

    @Override
    public void attachTabBar(TabBarView tabBarView) {
        // A null bar is ignored instead of failing on getContext.
        if (tabBarView == null) return;
        // The color id is resolved through the bar's own context, and ContextCompat handles the
        // lookup across API levels.
        tabBarView.setBackgroundColor(ContextCompat.getColor(tabBarView.getContext(), CacheEntry.BAR_BACKGROUND));

    }

    @Override
    public void onTabAttach(TabBarView tabBarView, int position) {
        // The shared helper runs before the null check, so it receives the bar even when that bar
        // is null.
        TabHost.TabHostKt.onTabAttach(this, tabBarView, position);
        if (tabBarView == null) return;
        // Position 0 gives BAR_BACKGROUND, and any other position gives BAR_BACKGROUND_ALT; for
        // example, selecting position 3 paints the bar with the ALT color.
        tabBarView.setBackgroundColor(ContextCompat.getColor(tabBarView.getContext(), position == 0 ? CacheEntry.BAR_BACKGROUND : CacheEntry.BAR_BACKGROUND_ALT));
    }

    @Override
    public boolean isTabEnabled() {
        // Uses the shared TabHostKt rule unchanged.
        return TabHost.TabHostKt.isTabEnabled(this);
    }
}
