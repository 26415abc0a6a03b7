package app.kv.res;

public final class Res {
    public static final int resId;

    static {
        resId = 2131492898;
    }
}
