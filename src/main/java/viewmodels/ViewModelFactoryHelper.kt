/*
 * Passes the fragment and a fallback factory to Hilt, which returns the factory that the
 * fragment's view models are built with.
 */
package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** The fragment's view-model factory: Hilt's default one. */
object ViewModelFactoryHelper {
    @JvmStatic
    fun createFactory(fragment: Fragment, factory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, factory)
}
