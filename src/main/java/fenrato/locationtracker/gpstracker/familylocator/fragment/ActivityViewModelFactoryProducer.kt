/*
 * Supplies the hosting activity's default view-model factory, looked up only when invoked, not at
 * construction.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Throws if the fragment is not attached at call time.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
