package app.account.core;

/** The account a sign-in hands back to its listener. */
public class LoginResponse {
    public final Record record;

    public LoginResponse(Record record) {
        this.record = record;
    }

    public static class Record {
        public final String sessionToken;
        public final String accountId;

        public Record(String sessionToken, String accountId) {
            this.sessionToken = sessionToken;
            this.accountId = accountId;
        }
    }

    /** The data object of an account response, as the response gave it. */
    public static class ParcelItem {
        public final org.json.JSONObject data;

        public ParcelItem(org.json.JSONObject data) {
            this.data = data;
        }

        public static ParcelItem fromJson(org.json.JSONObject data) {
            return new ParcelItem(data);
        }
    }
}
