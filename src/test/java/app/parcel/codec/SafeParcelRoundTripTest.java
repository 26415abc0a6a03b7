package app.parcel.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.Api.StatusExceptionConverter.ActivityRouter.barcode.model.ModelInfo;
import app.Api.StatusExceptionConverter.ActivityRouter.parcel.codec.ConfigProto;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SafeParcelable records of the tree go through a Parcel and come back whole. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {

    @Test
    public void modelInfoWithNestedConfigsComesBackFromAParcel() {
        ConfigProto start = new ConfigProto(2024, 5, 17, 9, 30, 0, true, "20240517T093000Z");
        ModelInfo sent = new ModelInfo("name", "1.2", "label", "/models/a", "abc", start, null);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        ModelInfo got = ModelInfo.CREATOR.createFromParcel(parcel);

        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals("name", got.name);
        assertEquals("1.2", got.version);
        assertEquals("label", got.label);
        assertEquals("/models/a", got.path);
        assertEquals("abc", got.checksum);
        assertEquals(null, got.outputValue);
        ConfigProto back = got.inputValue;
        assertEquals(2024, back.width);
        assertEquals(5, back.height);
        assertEquals(17, back.depth);
        assertEquals(9, back.stride);
        assertEquals(30, back.channels);
        assertEquals(0, back.format);
        assertTrue(back.enabled);
        assertEquals("20240517T093000Z", back.label);
        parcel.recycle();
    }

    /** The tree's wire-format decoder reads what protobuf-lite encodes. */
    @Test
    public void zigZagDecodesProtobufEncodings() {
        for (int v : new int[] {0, 1, -1, 63, -64, Integer.MAX_VALUE, Integer.MIN_VALUE}) {
            assertEquals(v, ZigZag.decode(CodedOutputStream.encodeZigZag32(v)));
            assertEquals((long) v * 3, ZigZag.decode(CodedOutputStream.encodeZigZag64((long) v * 3)));
        }
    }
}
