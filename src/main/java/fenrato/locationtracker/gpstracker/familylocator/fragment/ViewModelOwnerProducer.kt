/*
 * Delegates to the given owner producer on every call without caching, so each call returns
 * whatever that producer yields.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
