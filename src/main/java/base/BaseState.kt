package base

/** Parent of the screens' state and action classes. */
abstract class BaseState
