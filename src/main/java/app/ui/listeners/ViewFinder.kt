/*
 * Looks up the R.id.toolbar view for a property delegate. The lookup is injected: one finder
 * searches an activity and one searches a fragment's view.
 */
package app.ui.listeners

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fenrato.locationtracker.gpstracker.familylocator.R
import kotlin.reflect.KProperty

/** Finds a screen's toolbar (R.id.toolbar) through [finder], for a [PropertyDelegate]. */
class ViewFinder<T>(private val finder: (T, Int) -> View?) : (T, KProperty<*>) -> Toolbar? {
    /**
     * The property is ignored. The cast returns null when no view has that id and throws if the
     * view is not a Toolbar.
     */
    override fun invoke(owner: T, property: KProperty<*>): Toolbar? = finder(owner, R.id.toolbar) as Toolbar?
}

object ActivityViewIds : (Activity, Int) -> View? {
    override fun invoke(activity: Activity, id: Int): View? = activity.findViewById(id)
}

object FragmentViewIds : (Fragment, Int) -> View? {
    /**
     * Null while the fragment has no view, such as before onCreateView or after onDestroyView.
     */
    override fun invoke(fragment: Fragment, id: Int): View? = fragment.view?.findViewById(id)
}
