/*
 * Launches a block in the activity's lifecycle scope that restarts each time the activity reaches
 * STARTED and is cancelled when it drops below.
 */
package app.avatar

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun FragmentActivity.collectRepeatStart(block: CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}
