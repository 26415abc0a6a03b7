/*
 * Holds two shared int constants: one fixed literal and one color resource reference.
 */
package app.mine.ui.dialog;

public final class CommonIds {
    public static final int id = 2131099882;
    public static final int textColor = com.jpandroid.scanaccts.R.color.mine_text;
}
