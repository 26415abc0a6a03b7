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
    int getTabCount();

    /**
     * Get fragment at specified index
     * 获取指定位置的Fragment
     */
    Fragment getFragment(int position);

    /**
     * Add a tab bar view
     * 添加Tab项
     */
    void addTab(TabBarView tabBarView);

    void addTab(TabBarView tabBarView, int index);

    boolean isNavigable();


    /**
     * Get tab menu items array
     * 获取Tab菜单项列表
     */
    TabBarView.TabItem[] tabItems();

    final class TabHostKt {
        /**
         * Default implementation: always true.
         */
        public static boolean isNavigable(TabHost tabHost) {
            return true;
        }

        /**
         * Default implementation: does nothing.
         */
        public static void addTab(TabHost tabHost, TabBarView tabBarView, int index) {
        }
    }
}
