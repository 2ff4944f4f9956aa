package mvi

/** Parent of the screens' state classes. */
abstract class MviState
