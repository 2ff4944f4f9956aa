/*
 * Sealed message type extending BaseState with code-carrying, blank and reset cases.
 */
package app.state

import base.BaseState

sealed class Message : BaseState() {
    /**
     * Code and Blank are plain classes, so equality compares instances, not values.
     */
    class Code(val code: Int) : Message()

    class Blank : Message()

    object Reset : Message()
}
