/*
 * Read-only List over an enum array that finds elements by ordinal, not by scanning.
 */
package app.enums

import java.io.Serializable

class EnumValueList<T : Enum<T>>(
    @JvmField val entity: Array<T>
) : AbstractList<T>(), EnumList<T>, Serializable {

    override val size: Int
        get() = entity.size

    // 只有数组中该 ordinal 位置正是此元素时才算包含
    override fun contains(element: T): Boolean {
        // This assumes the array is in ordinal order, as values() returns it. If the list holds
        // only C of {A, B, C}, getOrNull(2) is null, so contains(C) is false.
        return entity.getOrNull(element.ordinal) == element
    }


    // 根据索引访问
    override fun get(index: Int): T {
        return entity.getOrElse(index) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    // 获取 Enum 的 ordinal 值
    override fun indexOf(element: T): Int {
        return if (entity.getOrNull(element.ordinal) == element) element.ordinal else -1
    }

    // 找到符合条件的最后一个元素的索引
    override fun lastIndexOf(element: T): Int {
        // Each ordinal slot holds at most one element, so the last match is the first.
        return indexOf(element)
    }

}
