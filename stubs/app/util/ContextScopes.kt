// Shim: the coroutine scope of a context: a LifecycleOwner's lifecycleScope, else a process-wide scope.
package app.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ContextScopes {
    private val processScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun scopeOf(context: Context): CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: processScope
}
