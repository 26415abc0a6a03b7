package app.account.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.init.registry.Initializable;
import app.ui.account.AccountHolder;
import lib.common.service.provider.AgreementProvider;
import sdk.account.auth.core.store.LoginStore;

// The "mine" module service under the account names its callers use (MineChannel implements both).
public interface AccountApi extends Initializable, AgreementProvider {
    default Class<?> getLoginClass() { return launchClass(); }
    // The main screen.
    default Class<?> getMainClass() { return app.obmevex.MainActivity.class; }

    default HashMap<String, List<String>> getHeaders(Context context) { return new HashMap<>(); }
    default JSONObject getAccountInfoJson() { return getDeviceInfo(); }

    boolean isLoggedIn();

    default void start(Context context) { init(context); }
    default void clearCache() { AccountHolder.accountInfo = null; }
    default void logout(Context context) { LoginStore.getInstance(context).clear(); clearCache(); }

    default void openPage(Context context, String action) { openRecord(context); }
    default void fetchAccountInfo(boolean forceRefresh, Function1<? super AccountInfo, Unit> callback) { getAccountInfo(forceRefresh, callback); }
    default void verify(Context activity, Function1<? super Boolean, Unit> callback) { checkLogin(activity, callback); }
    void login(Activity activity, Function1<? super Boolean, Unit> callback);
    // Sign-in from a page without a result callback.
    default void login(Context context) { if (context instanceof Activity) login((Activity) context, null); }
    // Binding WeChat to the account is a sign-in through the account SDK.
    default void bind(Activity activity, Function1<? super Boolean, Unit> callback) { login(activity, callback); }

    default void showDialog(Context context,
                    kotlin.jvm.functions.Function0<Unit> onSuccess,
                    kotlin.jvm.functions.Function0<Unit> onFail) { showNewUserDialog(context, onSuccess, onFail); }

    default Fragment getFragment() { return newFragment(); }

    default Class<?> getLoginActivityClass() { return getLoginClass(); }
    default Class<?> getLoginActivity() { return getLoginClass(); }
    default Class<?> loginActivityClass() { return getLoginClass(); }
    default HashMap<String, List<String>> loadRecords(Context context) { return getHistoryGroups(context); }
    // Lets the media store index a picture just saved.
    default void scanFile(Context context, String uri) { context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.parse(uri))); }
    // The login check with one callback for each outcome.
    default void checkLogin(Context context, kotlin.jvm.functions.Function0<Unit> onLoggedIn, kotlin.jvm.functions.Function0<Unit> onNotLoggedIn) {
        checkLogin(context, ok -> { if (ok) onLoggedIn.invoke(); else onNotLoggedIn.invoke(); return Unit.INSTANCE; });
    }
}
