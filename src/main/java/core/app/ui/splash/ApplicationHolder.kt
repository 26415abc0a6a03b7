package core.app.ui.splash

import app.kv.store.KvStore
import java.util.concurrent.CopyOnWriteArrayList

/** The user's answer to the agreement, kept across launches, and what waits for the yes. */
object ApplicationHolder {
    private const val KEY_AGREED = "privacy_agreed"
    private val waiting = CopyOnWriteArrayList<() -> Unit>()

    @JvmStatic
    fun isReady(): Boolean = KvStore.getBoolean(KEY_AGREED, false)

    @JvmStatic
    fun setFlag(agreed: Boolean) {
        KvStore.putBoolean(KEY_AGREED, agreed)
        if (agreed) {
            val actions = waiting.toList()
            waiting.clear()
            actions.forEach { it() }
        }
    }

    /** Runs [action] now if the user has agreed, else once they agree. */
    fun whenReady(action: () -> Unit) {
        if (isReady()) action() else waiting += action
    }
}
