/*
 * Layout ids, mostly literals. CreateTableD inflates _fragment_mine through getLayoutId.
 */
package app.setup.main.ui;

// Layout resource ids.
public final class Context2 {
    public static final int _layout_7f0c0619 = 2131494425;
    public static final int _layout_7f0c062c = 2131494444;
    public static final int _layout_7f0c062e = 2131494446;
    public static final int _layout_7f0c0618 = 2131494424;
    public static final int _layout_7f0c061e = 2131494430;
    public static final int _layout_7f0c0627 = 2131494439;
    public static final int _layout_7f0c0632 = 2131494450;
    public static final int _layout_7f0c061d = 2131494429;
    public static final int _fragment_mine = 2131494440;
    /**
     * This one is read from a generated R class in another package, so it follows that resource
     * rather than a fixed number.
     */
    public static final int layoutBase = com.jpandroid.scanaccts.R.layout.activity_main;
}
