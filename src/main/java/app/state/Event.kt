/*
 * Sealed event type extending BaseState: singleton lifecycle cases plus Flag, which carries a
 * boolean.
 */
package app.state

import base.BaseState

sealed class Event : BaseState() {
    object Start : Event()
    object Stop : Event()
    object Pause : Event()
    object Resume : Event()
    object Dismiss : Event()
    data class Flag(val enabled: Boolean) : Event()
}
