/*
 * Callback that, when invoked, sets the main activity's adDialog field to null.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

class ClearMainActivityLambda(private val activity: MainActivity) : Function0<Unit> {
    override operator fun invoke() {
        activity.adDialog = null
    }
}
