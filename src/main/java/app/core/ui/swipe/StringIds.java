/*
 * Layout-related int constants: two fixed literals and two layout ids read from the generated
 * R.layout class.
 */
package app.core.ui.swipe;

public final class StringIds {

    public static final int FIRST_ID = 2131493177;

    public static final int SECOND_ID = 2131493176;

    public static final int LAYOUT = com.jpandroid.scanaccts.R.layout.fragment_image_pager;

    public static final int ITEM_LAYOUT = com.jpandroid.scanaccts.R.layout.item_image_page;
}
