package app.setup.main.ui;

import androidx.fragment.app.Fragment;

import app.obmevex.TabBarView;

/**
 * Tab navigation host interface
 * Tab容器接口
 */
public interface TabHost {

    /**
     * Get total number of tabs
     * 获取Tab总数
     */
    int getCount();

    /**
     * Get fragment at specified index
     * 获取指定位置的Fragment
     */
    Fragment getFragment(int position);

    /**
     * Add a tab bar view
     * 添加Tab项
     */
    void attachTabBar(TabBarView tabBarView);

    void onTabAttach(TabBarView tabBarView, int index);

    boolean isTabEnabled();


    /**
     * Get tab menu items array
     * 获取Tab菜单项列表
     */
    TabBarView.TabItem[] getTabs();

    final class TabHostKt {
        /**
         * Default implementation: always true.
         */
        public static boolean isTabEnabled(TabHost tabHost) {
            return true;
        }

        /**
         * Default implementation: does nothing.
         */
        public static void onTabAttach(TabHost tabHost, TabBarView tabBarView, int index) {
        }
    }
}
