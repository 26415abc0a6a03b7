/*
 * Holds the current account info in one static field, read through both a static getter and the
 * singleton instance; it stays null until other code assigns it.
 */
package app.ui.account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountHolder {
    public static final AccountHolder INSTANCE = new AccountHolder();
    public static AccountInfo accountInfo;

    public static AccountInfo getInfo() {
        return accountInfo;
    }

    public final AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
