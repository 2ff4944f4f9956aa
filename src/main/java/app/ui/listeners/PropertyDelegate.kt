package app.ui.listeners

import kotlin.reflect.KProperty

/** Holds a property initializer and its value, which is [Uninitialized] until set. */
class PropertyDelegate<T, V>(
    val initializer: T.(KProperty<*>) -> V,
) {
    object Uninitialized

    var value: Any = Uninitialized
}
