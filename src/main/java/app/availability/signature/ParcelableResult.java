package app.availability.signature;

/** The outcome of connecting to Google Play services: 0 for success, else an error code. */
public final class ParcelableResult {
    public final int code;

    public ParcelableResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
