/*
 * Six fixed int constants, RES_1 to RES_6, whose literal values are used as given.
 */
package app.storage.media.internal;

public final class AgreementCallback {
    public static final int RES_1 = 2131492906;
    public static final int RES_2 = 2131492905;
    public static final int RES_3 = 2131492909;
    public static final int RES_4 = 2131492910;
    public static final int RES_5 = 2131492908;
    public static final int RES_6 = 2131492911;
}
