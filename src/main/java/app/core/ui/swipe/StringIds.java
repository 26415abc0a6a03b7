package app.core.ui.swipe;

public final class StringIds {

    public static final int FIRST_ID = 2131493177;

    public static final int SECOND_ID = 2131493176;
}
