/*
 * Wraps a fragment as a no-argument producer that returns that same fragment on every call.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
