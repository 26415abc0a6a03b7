package lib.common.service.provider

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.init.registry.Initializable
import com.weldeza.bridge.mine.bean.AccountInfo
import org.json.JSONObject

/** The "Me" side of the app: its tab page, sign-in, history and the VIP pages. */
interface AgreementProvider : Initializable {
    fun getDeviceInfo(): JSONObject

    fun getPageClass(): Class<*>?

    fun openRecord(context: Context)

    fun login(activity: Activity?, callback: ((Boolean) -> Unit)?)

    fun getHistoryGroups(context: Context): HashMap<String, List<String>>

    fun newFragment(): Fragment

    fun showDialog(context: Context)

    fun addHistory(context: Context, text: String)

    fun showNewUserDialog(context: Context, firstAction: () -> Unit, secondAction: () -> Unit)

    fun checkLogin(context: Context, callback: ((Boolean) -> Unit)?)

    fun getAccountInfo(isForce: Boolean, callback: ((AccountInfo?) -> Unit)?)

    fun isLoggedIn(): Boolean

    fun openWechat()

    fun launchClass(): Class<*>?
}
