package app.cache.model;

import android.app.AlertDialog;
import android.content.Context;

import app.account.core.LoginResponse;

/**
 * The signed-in account's row, as the account store reads and writes it.
 */
public class Record extends LoginResponse {

    public long rowId;
    public String userId;
    public String token;
    public String deviceId;
    public int type;
    public String phone;
    public String recipient;
    public String ticket;
    public String provider;
    public int status;
    public int flag;
    /** The app key from the signed response headers. */
    public String channel;
    /** The public key from the signed response headers. */
    public String sign;
    public long timestamp;
    public String name;
    public String memo;
    public String nickname;
    public String supaNo;
    public String createdAt;
    /** The context the record was read in. */
    public Context context;

    public Record() {
        super(null);
    }

    public void attachContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The debug build's look at the account a sign-in returned. */
    public void showDialog(Context context, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(userId)
                .setMessage(token)
                .setCancelable(cancelable)
                .show();
    }
}
