/*
 * Holds a version code, an Android account, a mode number and an optional Google Sign-In account,
 * and writes them as a SafeParcelable.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DefaultModelImpl extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DefaultModelImpl> CREATOR = new DefaultModelCreator();
    // The Android account
    public final Account account;
    // The Google Sign-In account, may be null
    @Nullable
    public final GoogleSignInAccount googleSignInAccount;
    public final int mode;
    public final int versionCode;

    public DefaultModelImpl(int versionCode, Account account, int mode, @Nullable GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.mode = mode;
        this.googleSignInAccount = googleSignInAccount;
    }

    /**
     * Always sets versionCode to 2, so callers supply only the account, mode and optional Google
     * account.
     */
    public DefaultModelImpl(Account account, int mode, @Nullable GoogleSignInAccount googleSignInAccount) {
        this(2, account, mode, googleSignInAccount);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader, so every field write
        // has to happen between these two calls.
        int chain = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, account, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.mode);
        // Passing false means a null googleSignInAccount is left out of the parcel rather than
        // written as an explicit null.
        SafeParcelWriter.writeParcelable(dest, 4, googleSignInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, chain);
    }

}
