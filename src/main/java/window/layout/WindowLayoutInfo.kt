/*
 * Every WindowLayoutInfo equals every other, because equals compares only the runtime class.
 */
package window.layout

// Holds no display features: hashCode() and toString() describe an empty list of them.
class WindowLayoutInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An instance of a subclass is not equal, since javaClass must match exactly.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as WindowLayoutInfo
        return true
    }

    override fun hashCode(): Int {
        // This is 1, the hash of an empty list, which matches equals treating all instances alike.
        val hashCode = emptyList<Any>().hashCode()
        return hashCode
    }

    override fun toString(): String {
        // The result is "WindowLayoutInfo{ DisplayFeatures[] }".
        return emptyList<Any>().joinToString(
            separator = ", ",
            prefix = "WindowLayoutInfo{ DisplayFeatures[",
            postfix = "] }"
        )
    }
}
