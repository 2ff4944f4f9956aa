/*
 * Sealed set of BaseState messages, so a when over Message2 can cover every case.
 */
package app.model

import base.BaseState

sealed class Message2 : BaseState() {

    data class Text(val body: String) : Message2()

    object Blank : Message2()

    data class UpdateName(val name: String) : Message2()

    data class ShouldShowGuide(val show: Boolean) : Message2()

    data class Code(val code: Int) : Message2()
}
