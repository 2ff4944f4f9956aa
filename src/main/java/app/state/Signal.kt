/*
 * Sealed signal type extending BaseState whose only case is the Ping object.
 */
package app.state

import base.BaseState

sealed class Signal : BaseState() {
    object Ping : Signal()
}
