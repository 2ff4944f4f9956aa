/*
 * Returns the view-model store of an owner that is pulled from a lazy delegate through
 * ViewModelDelegates when invoked.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import viewmodelutil.ViewModelDelegates

internal class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ViewModelDelegates.owner(ownerDelegate).viewModelStore
}
