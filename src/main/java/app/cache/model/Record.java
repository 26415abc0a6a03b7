package app.cache.model;

/**
 * The signed-in account's row, as the account store reads and writes it.
 */
public class Record {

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
}
