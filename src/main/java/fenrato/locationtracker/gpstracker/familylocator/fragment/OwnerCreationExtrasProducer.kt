/*
 * Resolves creation extras for a store owner taken from a lazy delegate, letting an optional
 * caller producer take precedence.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodelutil.ViewModelDelegates

internal class OwnerCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null result from the caller's producer returns at once, so the owner is never
        // resolved.
        extrasProducer?.invoke()?.let { return it }
        val owner = ViewModelDelegates.owner(ownerDelegate)
        // Owners without a default factory offer no default extras, so an empty set is returned.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
