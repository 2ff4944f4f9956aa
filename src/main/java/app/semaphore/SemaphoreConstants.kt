/*
 * Holds the constants shared by semaphore segments. The slot count and spin limit are read through
 * getIntProperty under the named keys, with 16 and 100 passed as fallbacks. Four marker objects
 * are provided for storing in slots.
 */
package app.semaphore

import markers.Marker
import sysprops.getIntProperty

object SemaphoreConstants {

    @JvmField
    val SEGMENT_SIZE = getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16)

    @JvmField
    val MAX_SPIN_CYCLES = getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    @JvmField
    val PERMIT = Marker("PERMIT", 1)
    @JvmField
    val TAKEN = Marker("TAKEN", 1)
    @JvmField
    val BROKEN = Marker("BROKEN", 1)
    @JvmField
    val CANCELLED = Marker("CANCELLED", 1)
}
