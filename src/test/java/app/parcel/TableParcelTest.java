package app.parcel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import app.refresh.ActivityRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The refresh settings survive the Bundle that carries them to the handler thread. */
@RunWith(RobolectricTestRunner.class)
public class TableParcelTest {

    @Test
    public void settingsSurviveAMarshalledBundle() {
        Bundle out = new Bundle();
        out.putParcelable("table", TableParcel.wrap(new MinVersion(300)));
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle in = parcel.readBundle(getClass().getClassLoader());

        TableParcel table = in.getParcelable("table");

        assertTrue(table.isEnabled(301, 1, 2));
        assertFalse(table.isEnabled(299, 1, 2));
        parcel.recycle();
    }

    /** Settings enabled from a version code on. */
    public static final class MinVersion implements ActivityRouter {
        public static final Creator<MinVersion> CREATOR = new Creator<MinVersion>() {
            @Override public MinVersion createFromParcel(Parcel in) { return new MinVersion(in.readLong()); }
            @Override public MinVersion[] newArray(int size) { return new MinVersion[size]; }
        };
        private final long from;

        MinVersion(long from) { this.from = from; }

        @Override public boolean isEnabled(long versionCode, int course, int module) { return versionCode >= from; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { dest.writeLong(from); }
    }
}
