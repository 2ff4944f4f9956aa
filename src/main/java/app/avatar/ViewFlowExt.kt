/*
 * Small screen extensions. One reruns a block of collectors with the fragment view's STARTED
 * state, one turns an EditText's edits into a Flow, and one raises the soft keyboard for a view.
 */
package app.avatar

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Runs [block] each time the fragment's view reaches STARTED; what it launches stops at STOPPED. */
fun Fragment.collectViewRepeatStart(block: CoroutineScope.() -> Unit) {
    // Launching in the view's lifecycle scope ends the whole loop when the view is destroyed, not
    // only when the fragment is.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
    }
}

/** The field's text after each edit. */
@Suppress("UNUSED_PARAMETER")
fun EditText.doEditFlow(scope: CoroutineScope): Flow<CharSequence?> = callbackFlow {
    // trySend drops a value the channel cannot take instead of suspending inside the text
    // callback.
    val watcher = doAfterTextChanged { trySend(it) }
    // The watcher is removed when collection stops, so a cancelled collector leaves no listener on
    // the field.
    awaitClose { removeTextChangedListener(watcher) }
}

fun Activity.showSoftInputMethod(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
