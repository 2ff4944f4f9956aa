package base

import java.io.Serializable

/** Parent of the screens' state and action classes. */
abstract class BaseState : Serializable
