package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

import app.core.platform.services.signin.parcel.ConnectionData;

public final class ItemListCreator implements Parcelable.Creator<ItemList> {
  @Override
  public final ItemList createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int code = 0;
    List<ConnectionData> connections = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          code = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          connections = SafeParcelReader.createTypedList(parcel, header, ConnectionData.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ItemList(code, connections);
  }

  @Override
  public final ItemList[] newArray(int size) {
    return new ItemList[size];
  }
}
