package app.ui.listeners

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import fenrato.locationtracker.gpstracker.familylocator.R
import kotlin.reflect.KProperty

/** Finds a screen's toolbar (R.id.toolbar) through [finder], for a [PropertyDelegate]. */
class ViewFinder<T, V : View?>(private val finder: (T, Int) -> View?) : (T, KProperty<*>) -> V {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(owner: T, property: KProperty<*>): V = finder(owner, R.id.toolbar) as V
}

object ActivityViewIds : (Activity, Int) -> View? {
    override fun invoke(activity: Activity, id: Int): View? = activity.findViewById(id)
}

object FragmentViewIds : (Fragment, Int) -> View? {
    override fun invoke(fragment: Fragment, id: Int): View? = fragment.view?.findViewById(id)
}
