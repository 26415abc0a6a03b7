package core.app.base

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

/** Long-lived background scopes of the app, one per name. */
object AppScopes {
    private val scopes = ConcurrentHashMap<String, CoroutineScope>()

    fun named(name: String): CoroutineScope =
        scopes.getOrPut(name) { CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName(name)) }
}
