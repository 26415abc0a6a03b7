package app.Api.StatusExceptionConverter.core.parcel.codec;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import app.Api.internal.core.barcode.model.ParcelableStringList;
import app.parcel.codec.BarcodeResult2;
import app.parcel.codec.CreateTableD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A barcode with a Wi-Fi entry and a contact goes through a Parcel and its creators read it back whole. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeDataRoundTripTest {

    @Test
    public void nestedValuesComeBackThroughTheirCreators() {
        BarcodeResult2 contact = new BarcodeResult2(null, "org", "title",
                new CreateTableD[] {new CreateTableD(2, "555-0100")}, null, new String[] {"http://a"},
                new ParcelableStringList[] {new ParcelableStringList(1, new String[] {"line 1"})});
        BarcodeData sent = new BarcodeData(256, "shown", "raw", new byte[] {1}, null, 9, null, null, null,
                new ApiClient("ssid", "pass", 3), null, null, null, contact, null);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        BarcodeData got = BarcodeData.CREATOR.createFromParcel(parcel);

        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(256, got.format);
        assertEquals(9, got.valueType);
        assertEquals("pass", got.wifi.second);
        assertEquals(3, got.wifi.type);
        assertEquals("555-0100", got.contact.phones[0].number);
        assertEquals("line 1", got.contact.addresses[0].values[0]);
        assertEquals("http://a", got.contact.values[0]);
        parcel.recycle();
    }
}
