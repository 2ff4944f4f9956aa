package app.ui.listeners

import kotlin.reflect.KProperty

/** Holds a property initializer and its value, which is [Uninitialized] until set. */
class PropertyDelegate<T, V>(
    val initializer: T.(KProperty<*>) -> V,
) {
    object Uninitialized

    var value: Any? = Uninitialized

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === Uninitialized) value = initializer(thisRef, property)
        return value as V
    }
}
