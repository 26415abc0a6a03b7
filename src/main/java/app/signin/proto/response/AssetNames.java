package app.signin.proto.response;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.signin.parcel.DefaultModelImpl;

/** The sign-in request SignInServiceProxy sends: its version and the account it resolves. */
public final class AssetNames extends AbstractSafeParcelable {
    public final int versionCode;
    public final DefaultModelImpl resolveAccountRequest;

    public AssetNames(int versionCode, DefaultModelImpl resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int chain = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, resolveAccountRequest, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, chain);
    }
}
