/*
 * Fragment and NavController helpers: a view-bound repeating collector, string values passed back
 * to the previous non-graph back stack entry, reading and clearing values on the current entry,
 * and guarded navigation. getSavedStateValue reads a value set here only once the entry that
 * received it becomes current.
 */
package app.avatar

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] with repeatOnLifecycle(STARTED) on viewLifecycleOwner.
 * Lifecycle-aware: its scope restarts when entering STARTED and is cancelled when leaving.
 */
fun Fragment.collectRepeatStart(block: CoroutineScope.() -> Unit) {
    // viewLifecycleOwner throws when the fragment has no view, so call this only while the view
    // exists.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}
fun Fragment.setSavedStateValue(key: String, value: String) {
    // Reversed so the current entry comes first: [graph, A, B] yields B, A, graph, and A receives
    // the value.
    val iterator = ViewUtils.findNavController(this).currentBackStack.value.reversed().iterator()
    // skip the current entry, then take the nearest entry that is not a graph
    if (iterator.hasNext()) {
        iterator.next()
    }
    iterator.asSequence()
        .firstOrNull { it.destination !is NavGraph }
        ?.savedStateHandle?.set(key, value)
}
fun <T> Fragment.getSavedStateValue(key: String): T? {
    val savedState = ViewUtils.findNavController(this).currentBackStackEntry?.savedStateHandle
    return savedState?.get<Any>(key) as T?
}
fun NavController.navigateWithArgs(args: NavDirections) {
    navigateIfExists(args.actionId, args.arguments)
}
fun NavController.navigateIfExists(@IdRes destId: Int, bundle: Bundle?) {
    // 0 means there is no current destination or no action with this id.
    val actionId = currentDestination?.getAction(destId)?.destinationId ?: 0
    val graph = currentDestination?.let { if (it is NavGraph) it else it.parent }
    // Otherwise the call does nothing.
    if (actionId != 0 && graph?.findNode(actionId) != null) {
        navigate(destId, bundle, null)
    }
}
fun Fragment.clearSavedStateValue(key: String) {
    ViewUtils.findNavController(this).currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}
