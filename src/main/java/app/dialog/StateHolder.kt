/*
 * Owns a coroutine scope on the main dispatcher; once cancelled, jobs it launches are cancelled at
 * once.
 */
package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StateHolder() {
    val repository: CoroutineScope = CoroutineScope(Dispatchers.Main)
}
