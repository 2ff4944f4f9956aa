/*
 * Hands out the hosting activity's view-model store, read afresh on each call.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Fails while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
