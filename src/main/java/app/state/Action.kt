/*
 * Sealed set of action values extending BaseState, so a when over Action can be exhaustive.
 */
package app.state

import base.BaseState

sealed class Action : BaseState() {
    data class Text(val value: String) : Action()

    /**
     * None is a plain class, so two instances are never equal.
     */
    class None : Action()

    data class Label(val value: String) : Action()

    data class Range(val start: Int, val end: Int) : Action()
}
