package core.permission.request

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for runtime permissions and hands the answer to a [PermissionCallback]. */
class PermissionChecker2 private constructor(private val activity: ComponentActivity) {
    private val wanted = LinkedHashSet<String>()

    fun permission(name: String): PermissionChecker2 = apply { if (name.isNotEmpty()) wanted += name }

    fun permissions(vararg groups: Array<String>): PermissionChecker2 = apply { groups.forEach { group -> group.forEach { permission(it) } } }

    fun request(callback: PermissionCallback) {
        val missing = wanted.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onGranted(wanted.toList(), true)
            return
        }
        activity.activityResultRegistry.register("permissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = wanted.filter { it !in missing || result[it] == true }
            val denied = wanted.filter { it !in granted }
            if (denied.isEmpty()) {
                callback.onGranted(granted, true)
            } else {
                if (granted.isNotEmpty()) callback.onGranted(granted, false)
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun with(activity: ComponentActivity) = PermissionChecker2(activity)
    }
}
