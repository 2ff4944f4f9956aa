/*
 * Defines one fixed-size block of semaphore slots, linked to the block before it through
 * ConcurrentSegment.
 */
package app.semaphore

import concurrent.ConcurrentSegment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.d_2

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    ConcurrentSegment<SemaphoreSegment>(id, prev, pointers) {
        @JvmField
        val slots = AtomicReferenceArray<Any>(SemaphoreConstants.SEGMENT_SIZE)

        /**
         * Returns the same size the slots array was created with, so the reported slot count
         * matches the array length.
         */
        override fun getMaxSlots(): Int = SemaphoreConstants.SEGMENT_SIZE

        // Marks the slot as cancelled before the segment cleans it up
        override fun onCancellation(index: Int, context: d_2) {
            // index must be in 0 until SEGMENT_SIZE; otherwise AtomicReferenceArray.set throws
            // IndexOutOfBoundsException before cancelSlot is reached.
            slots.set(index, SemaphoreConstants.CANCELLED)
            cancelSlot()
        }

        override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
    }
