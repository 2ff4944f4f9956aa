/*
 * Holds one mutable, nullable label as a static field, null until something assigns it.
 */
package settings

object Constants {
    @JvmField
    var label: String? = null
}
