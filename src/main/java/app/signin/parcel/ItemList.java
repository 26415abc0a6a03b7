package app.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.core.platform.services.signin.parcel.ConnectionData;

/**
 * Parcelable holding an int code and a list of connection data, written as fields 1 and 2.
 */
public class ItemList extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
    public final int code;
    // The connection element list, created on first add if not given
    public List<ConnectionData> connections;

    /**
     * The list is kept as given, not copied. Later add calls change the caller's list, and adding
     * to an unmodifiable list throws.
     */
    public ItemList(int code, List<ConnectionData> connections) {
        this.code = code;
        this.connections = connections;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        int chain = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code());
        SafeParcelWriter.writeTypedList(dest, 2, connections, false);
        SafeParcelWriter.finishObjectHeader(dest, chain);
    }

    /**
     * @return The code of this collection
     */
    public final int code() {
        return code;
    }

    /**
     * Adds a single element to the collection. This will create a new backing array list if one does not already exist
     *
     * @param connectionData The element to add to the collection
     */
    public final void add(@NonNull ConnectionData connectionData) {
        // Lazily creates the list, so connections() stays null until the first add when no list
        // was given.
        if (this.connections == null) {
            this.connections = new ArrayList<>();
        }

        this.connections.add(connectionData);
    }

    /**
     * @return Returns the list of elements in this object. Note, will return null if no list was given and nothing
     * has been added
     */
    @Nullable
    public final List<ConnectionData> connections() {
        return this.connections;
    }

}
