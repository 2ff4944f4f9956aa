/*
 * Sealed command type extending BaseState, whose single case is the Refresh object.
 */
package app.state

import base.BaseState

sealed class Command : BaseState() {
    object Refresh : Command()
}
