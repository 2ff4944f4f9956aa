/*
 * Supplies view-model creation extras, preferring a caller-given producer and falling back to the
 * hosting activity's defaults.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * A null producer and a producer that returns null both fall back; requireActivity throws
     * while the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
