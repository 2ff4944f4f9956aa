/*
 * Adapts any (Boolean) -> Unit lambda into a named class that forwards each call unchanged.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

/**
 * 用于包装一个方法，将其封装为一个参数为Boolean，返回值为Unit的函数。
 */
class BooleanCallbackWrapper(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        callback(granted)
    }
}
