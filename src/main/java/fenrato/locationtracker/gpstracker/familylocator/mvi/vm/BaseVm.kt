/*
 * Base ViewModel with a dispatcher and a coroutine scope that must be assigned before use, plus an
 * error hook that does nothing unless it is overridden.
 */
package fenrato.locationtracker.gpstracker.familylocator.mvi.vm

import androidx.lifecycle.ViewModel
import coroutine.AppCoroutineScope
import coroutine.AppDispatcher

abstract class BaseVm : ViewModel() {

    lateinit var dispatcher: AppDispatcher
    lateinit var coroutineScope: AppCoroutineScope

    open fun handleError(tag: String?, error: Throwable) {}

}
