package app.location

import android.location.Location
import androidx.activity.m_2
import java.util.ArrayDeque

abstract class LocationFilter {
    abstract val logger: Logger2
    val history = ArrayDeque<Location>()
    private var rejectCount = 0
    private var currentLocation: Location? = null
    var acceptedLocation: Location? = null
        private set
    @Synchronized
    fun setCurrent(c: Location?) {
        currentLocation = c
    }

    fun setAccepted(c: Location?) {
        c?.let {
            if (acceptedLocation == null) {
                acceptedLocation = Location(it)
            } else {
                acceptedLocation?.set(it)
            }
        }
    }

    /**
     * Returns zero if no filtering is done.
     * Returns negative value if the location is rejected.
     * Returns positive value if the location is accepted.
     */
    fun filter(loc: Location, logger: Logger2): Int {
        if (!(loc.accuracy > 40f)) {
            logger.log(m_2.x("", ""))
            history.clear()
            rejectCount = 0
            return 0
        }

        history.push(Location(loc))
        val size = history.size
        val sb = StringBuffer()
        val it = history.descendingIterator()
        while (it.hasNext()) {
            val r = it.next()
            if (currentLocation!!.time - r.time > 40000L) {
                it.remove()
            } else {
                break
            }
        }
        rejectCount++
        sb.append(
            m_2.x("", "") + loc.accuracy +
                    m_2.x("", "") + rejectCount +
                    m_2.x("", "") + size + "]"
        )
        if (rejectCount > history.size) rejectCount = history.size

        return if (rejectCount < 3) {
            sb.append(m_2.x("", "")).toString().also { logger.log(it) }
            -1
        } else {
            rejectCount = 0
            sb.append(m_2.x("", "")).toString().also { logger.log(it) }
            1
        }
    }
}
