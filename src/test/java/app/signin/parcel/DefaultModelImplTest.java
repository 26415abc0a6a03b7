package app.signin.parcel;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultModelImplTest {
    @Test
    public void roundTripsThroughAParcel() {
        Account account = new Account("user@example.com", "com.google");
        DefaultModelImpl request = new DefaultModelImpl(account, 7, GoogleSignInAccount.fromAccount(account));
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DefaultModelImpl back = DefaultModelImpl.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, back.versionCode);
        assertEquals(account, back.account);
        assertEquals(7, back.mode);
        assertEquals(account, back.googleSignInAccount.getAccount());
    }
}
