package app.api.platform.services.barcode.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PairRecord's creator (StringPairParcelCreator) reads back the fields 1 and 2 that it writes. */
@RunWith(RobolectricTestRunner.class)
public class PairRecordTest {

    @Test
    public void pairComesBackFromAParcel() {
        Parcel parcel = Parcel.obtain();
        new PairRecord("key", null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        PairRecord got = PairRecord.CREATOR.createFromParcel(parcel);

        assertEquals("key", got.first);
        assertNull(got.second);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
