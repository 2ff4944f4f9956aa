package app.avatar

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.k_2
import androidx.navigation.x_2
import androidx.navigation.y_2
import app.util.AppHelper
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] with repeatOnLifecycle(STARTED) on viewLifecycleOwner.
 * Lifecycle-aware: its scope restarts when entering STARTED and is cancelled when leaving.
 */
fun Fragment.collectRepeatStart(block: CoroutineScope.() -> Unit) {
    AppHelper.getLifecycleScope(viewLifecycleOwner).launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}
fun Fragment.setSavedStateValue(key: String, value: String) {
    val iterator = ViewUtils.findNavController(this).g_4.reversed().iterator()
    // skip the current entry, then take the nearest entry that is not a graph
    if (iterator.hasNext()) {
        iterator.next()
    }
    iterator.asSequence()
        .firstOrNull { it.b !is y_2 }
        ?.l?.value?.c(value, key)
}
fun <T> Fragment.getSavedStateValue(key: String): T? {
    val savedState = ViewUtils.findNavController(this).g_4.g()?.l?.value
    return savedState?.a_5?.get(key) as T?
}
fun k_2.navigateWithArgs(args: x_2) {
    navigateIfExists(args.b(), args.a())
}
fun k_2.navigateIfExists(@IdRes destId: Int, bundle: Bundle?) {
    val actionId = h()?.c(destId)?.a ?: 0
    val graph = h()?.let { if (it is y_2) it else it.b }
    if (actionId != 0 && graph?.n(actionId, true) != null) {
        l(destId, bundle, null)
    }
}
fun Fragment.clearSavedStateValue(key: String) {
    ViewUtils.findNavController(this).g_4.g()?.let { entry ->
        entry.l.value?.run {
            a_5.remove(key)
            (c.remove(key) as e0_2.b_2?)?.m = null
            d.remove(key)
        }
    }
}
