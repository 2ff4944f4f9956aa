/*
 * One shared do-nothing function for places that need a () -> Unit.
 */
package app.dialog

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
