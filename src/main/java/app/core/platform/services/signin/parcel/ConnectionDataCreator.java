package app.core.platform.services.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionDataCreator implements Parcelable.Creator<ConnectionData> {
    @Override
    public final ConnectionData createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int type = 0;
        int flags = 0;
        long startTime = 0;
        long endTime = 0;
        String packageName = null;
        String accountName = null;
        int priority = 0;
        int agreementId = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: type = SafeParcelReader.readInt(parcel, header); break;
                case 3: flags = SafeParcelReader.readInt(parcel, header); break;
                case 4: startTime = SafeParcelReader.readLong(parcel, header); break;
                case 5: endTime = SafeParcelReader.readLong(parcel, header); break;
                case 6: packageName = SafeParcelReader.createString(parcel, header); break;
                case 7: accountName = SafeParcelReader.createString(parcel, header); break;
                case 8: priority = SafeParcelReader.readInt(parcel, header); break;
                case 9: agreementId = SafeParcelReader.readInt(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionData(versionCode, type, flags, startTime, endTime, packageName, accountName, priority, agreementId);
    }

    @Override
    public final ConnectionData[] newArray(int size) {
        return new ConnectionData[size];
    }
}
