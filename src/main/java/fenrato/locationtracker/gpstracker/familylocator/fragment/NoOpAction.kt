/*
 * A shared action that does nothing, for callers that need a () -> Unit with no effect.
 */
package fenrato.locationtracker.gpstracker.familylocator.fragment

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
