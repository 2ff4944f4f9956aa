package app.avatar

import androidx.fragment.app.q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.util.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun q_2.collectRepeatStart(block: CoroutineScope.() -> Unit) {
    AppHelper.getLifecycleScope(this).launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}
