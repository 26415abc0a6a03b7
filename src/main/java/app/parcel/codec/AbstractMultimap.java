package app.parcel.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AbstractMultimap implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.कादकेीनर(parcel);
        int field6 = 0;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field4 = 0;
        int field5 = 0;
        boolean flag = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.जरेसााव(parcel);
            switch (SafeParcelReader.जरेसााव(header)) {
                case 1:
                    field1 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.वकिसीेदक्(parcel, header);
                    break;
                case 7:
                    flag = SafeParcelReader.जका्ारजदा(parcel, header);
                    break;
                case 8:
                    text = SafeParcelReader.जीह(parcel, header);
                    break;
                default:
                    SafeParcelReader.दकीा(parcel, header);
                    break;
            }
        }
        SafeParcelReader.क्ीकस(parcel, end);
        return new ConfigProto(field1, field2, field3, field4, field5, field6, flag, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigProto[size];
    }
}
