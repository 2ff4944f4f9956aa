/*
 * Supplies a new, empty TrackingUserListAdapter bound to the given view whenever invoked.
 */
package fenrato.locationtracker.gpstracker.familylocator.view

class AdapterFactory(private val view: LocatingUserListView) : () -> Any {

    override fun invoke(): Any {
        return view.TrackingUserListAdapter(ArrayList())
    }
}
