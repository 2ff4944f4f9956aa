package app.model

import base.ViewModelDelegates

sealed class Message2 : ViewModelDelegates() {

    data class Text(val body: String) : Message2()

    object Blank : Message2()
}
