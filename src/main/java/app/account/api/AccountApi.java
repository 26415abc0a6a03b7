package app.account.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import u915u93fu915u93f.u915u947u93f.u915u93eu926u915u947u940u928u930.u92bu93eu928u93fu940u940_2;
import u915u93fu915u93f.u932u947_2;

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
    void fetchAccountInfo(boolean forceRefresh, u92bu93eu928u93fu940u940_2<? super AccountInfo, u932u947_2> callback);
    void verify(Context activity, u92bu93eu928u93fu940u940_2<? super Boolean, u932u947_2> callback);
    void login(Activity activity, u92bu93eu928u93fu940u940_2<? super Boolean, u932u947_2> callback);

    void showDialog(Context context,
                    u915u93fu915u93f.u915u947u93f.u915u93eu926u915u947u940u928u930.u91cu930u947u938u93eu93eu935<u932u947_2> onSuccess,
                    u915u93fu915u93f.u915u947u93f.u915u93eu926u915u947u940u928u930.u91cu930u947u938u93eu93eu935<u932u947_2> onFail);

    Fragment getFragment();
}
