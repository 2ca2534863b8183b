// Shim: an obfuscated helper for androidx.lifecycle's lifecycleScope; hands on to it.
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object g_2 {
    /** The owner's lifecycleScope, whose `j { }` launches a coroutine. */
    @JvmStatic
    fun e(owner: LifecycleOwner): Launcher = Launcher(owner.lifecycleScope)

    class Launcher(private val scope: CoroutineScope) {
        fun j(block: suspend () -> Unit): Job = scope.launch { block() }
    }
}
