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

public interface AccountApi extends Initializable {
    Class<?> getLoginClass();
    Class<?> getMainClass();

    HashMap<String, List<String>> getHeaders(Context context);
    JSONObject getAccountInfoJson();

    boolean isLoggedIn();

    void start(Context context);
    void clearCache();
    void logout(Context context);

    void openPage(Context context, String action);
    void fetchAccountInfo(boolean forceRefresh, Function1<? super AccountInfo, Unit> callback);
    void verify(Context activity, Function1<? super Boolean, Unit> callback);
    void login(Activity activity, Function1<? super Boolean, Unit> callback);

    void showDialog(Context context,
                    kotlin.jvm.functions.Function0<Unit> onSuccess,
                    kotlin.jvm.functions.Function0<Unit> onFail);

    Fragment getFragment();
}
