package app.collect.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AssetNames {
    static {
        AssetNames.class.getClassLoader();
    }

    /**
     * Reads a {@code Parcel} object, either returning null or using the {@link Parcelable.Creator#createFromParcel}
     * method.
     * @param parcel The parcel to read from.
     * @param creator The creator to use.
     * @return The reconstructed object, or null if one wasn't
     * stored.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // A leading int of 0 means null, so the writer must put a nonzero int before a present
        // object.
        if (parcel.readInt() == 0) {
            return null;
        } else {
            // The creator reads from the current position, right after the flag.
            return creator.createFromParcel(parcel);
        }
    }
    /**
     * Writes the binder of {@code value}, or null if {@code value} is null.
     * @param out The Parcel in which the IBinder will be placed.
     * @param value The interface whose binder is stored.
     */
    public static void writeInterface(Parcel out, IInterface value) {
        // A null interface is written as a null binder, which the reader receives as null.
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }
    /**
     * Write a boolean value into the given Parcel.
     * @param out The Parcel in which the boolean will be placed.
     * @param value The boolean value to be written.
     */
    public static void writeBoolean(Parcel out, boolean value) {
        // Stored as a four-byte int, 1 or 0. Readers should treat any nonzero value as true.
        out.writeInt(value ? 1 : 0);
    }

    /**
     * Writes {@code value} the way {@link #readParcelable} reads it: 0 for null, else 1 and the object.
     */
    public static void writeParcelable(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, 0);
        }
    }
}
