/*
 * String ids as fixed literals. CacheKey uses five of them as tab labels, and CreateTableD uses
 * the two agreement ids as dialog titles.
 */
package app.setup.main.ui;

// String resource ids.
public final class CachePolicy {
    /**
     * CacheKey's tab labels follow this order: _setting, _navigation, _troubleshoot_tooltip,
     * _upload_tooltip, then _fifth_tab.
     */
    public static final int _setting = 2131821029;
    public static final int _string_7f110218 = 2131821080;
    public static final int _fifth_tab = 2131821035;
    public static final int _navigation = 2131821038;
    public static final int _string_7f110040 = 2131820608;
    public static final int _troubleshoot_tooltip = 2131821031;
    public static final int _string_7f110217 = 2131821079;
    public static final int _string_7f110216 = 2131821078;
    public static final int _upload_tooltip = 2131821033;
    public static final int _string_7f110203 = 2131821059;
    /**
     * CreateTableD passes this to getString for the user-agreement dialog title;
     * _privacy_agreement serves the same role for the privacy dialog.
     */
    public static final int _user_agreement = 2131821103;
    public static final int _string_7f110215 = 2131821077;
    public static final int _string_7f11020a = 2131821066;
    public static final int _string_7f1101e6 = 2131821030;
    public static final int _privacy_agreement = 2131821083;
    public static final int _string_7f110210 = 2131821072;
    public static final int _string_7f110219 = 2131821081;
    public static final int _string_7f1101ea = 2131821034;
    public static final int _string_7f11021a = 2131821082;
}
