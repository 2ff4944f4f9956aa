/*
 * Function0 singleton whose invoke does nothing, usable wherever a Unit callback is required.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

// No-op callback.
object ReturnUnitLambdaB : Function0<Unit> {
    override fun invoke() {
    }
}
