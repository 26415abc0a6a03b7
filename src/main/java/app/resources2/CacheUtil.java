/*
 * Holds resource ids as int constants. Three are set in the static block, and qrCodeMask is read
 * from the app's generated R class.
 */
package app.resources2;

public final class CacheUtil {
    public static final int item = 2131099741;
    public static final int value2131099685;
    public static final int value2131099812;
    public static final int value2131099742;

    static {
        value2131099685 = 2131099685;
        value2131099812 = 2131099812;
        value2131099742 = 2131099742;
    }

    public static final int qrCodeMask = com.jpandroid.scanaccts.R.color.qr_code_mask;
}
