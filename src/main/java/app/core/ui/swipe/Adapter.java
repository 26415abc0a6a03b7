/*
 * View id constants for the swipe screens. The first four are fixed int literals, and the other
 * four are read from the generated R.id class, so they follow whatever ids the resource build
 * assigns.
 */
package app.core.ui.swipe;

/**
 * 资源Id声明类
 */
public final class Adapter {

    public static final int ID_FIRST = 2131297554;//与资源id声明相同

    public static final int ID_SECOND = 2131296665;//与资源id声明相同

    public static final int ID_THIRD = 2131297799;//与资源id声明相同

    public static final int ID_FOURTH = 2131297791;//与资源id声明相同

    public static final int ITEM_LAYOUT = com.jpandroid.scanaccts.R.id.rv_image_pages;

    public static final int BUTTON_BACK = com.jpandroid.scanaccts.R.id.iv_image_pager_back;

    public static final int ITEM_IMAGE = com.jpandroid.scanaccts.R.id.iv_image_page;

    public static final int ITEM_TEXT = com.jpandroid.scanaccts.R.id.tv_image_page;
}
