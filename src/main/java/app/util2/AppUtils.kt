/*
 * Gathers small helpers. An AppUtils instance fills several interface roles: starting report
 * requests, creating a map on each construct call and forwarding to Google service entry points.
 * The companion offers static hex, collection and byte-range utilities plus two shared instances.
 */
package app.util2

import android.os.IBinder
import com.google.android.gms.internal.ads.zzbsq
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj
import com.google.common.collect.Iterators
import com.google.gson.internal.ObjectConstructor
import f7.FlagRegistry
import f7.ValueSupplier
import ga.Handler
import java.util.AbstractCollection
import java.util.concurrent.ConcurrentHashMap

open class AppUtils : ReportForIntervalContinuation, ObjectConstructor<Any>, ValueSupplier, Handler, zzcav {

    /**
     * The start call is forwarded to the request, while dispatchStop below does nothing, so
     * stopping has no effect through this class.
     */
    override fun dispatchStart(request: ReportRequest) {
        request.onStart()
    }

    override fun dispatchStop(request: ReportRequest) {

    }

    /**
     * A new map is built on each call, so no two callers share one.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * The argument must be an IBinder; any other type, or null, fails the cast before zzbsq.zzb
     * runs.
     */
    override fun zza(binder: Any?): Any {
        return zzbsq.zzb(binder as IBinder)
    }

    override fun zza(): Any? {
        var list: List<*>? = FlagRegistry.flags
        return zzoj.zzl()
    }

    companion object {

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Maps one hex character to 0..15 in either case: '7' gives 7, 'b' gives 11, 'F' gives
            // 15, and 'g' throws.
            if (c >= '0' && c <= '9') {
                return c.code - '0'.code
            }
            if (c >= 'a' && c <= 'f') {
                return c.code - 'a'.code + 10
            }
            if (c >= 'A' && c <= 'F') {
                return c.code - 'A'.code + 10
            }
            throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        @JvmStatic
        fun addAllFrom(iterable: Iterable<*>, collection: MutableCollection<Any?>): Boolean {
            // A Collection is added in one addAll call, while any other Iterable is walked through
            // its iterator. The result is true when the target changed.
            return if (iterable is Collection) collection.addAll(iterable as Collection<Any?>) else Iterators.addAll(collection, iterable.iterator())
        }

        @JvmStatic
        fun rangeEquals(
            a: ByteArray,
            aOffset: Int,
            b: ByteArray,
            bOffset: Int,
            byteCount: Int
        ): Boolean {
            // No bounds check is made first, so an index past either array's end throws. A
            // byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // The bitwise or of offset and byteCount is negative whenever either one is, so one
            // test covers both. For example, size 10, offset 4 and byteCount 7 fails because only
            // 6 bytes remain.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        @JvmStatic
        fun getSingle(collection: AbstractCollection<*>): Any? {
            val iterator: Iterator<*> = collection.iterator()
            // An empty collection throws from next here, before any check runs.
            val singleElement: Any? = iterator.next()
            if (!iterator.hasNext()) {
                return singleElement
            }
            val sb = StringBuilder("expected one element but was: <")
            sb.append(singleElement)
            // The message lists at most five elements (the first plus up to four more), then ",
            // ..." if any remain. Seven elements give <e1, e2, e3, e4, e5, ...>.
            for (i in 0..3) {
                if (!iterator.hasNext()) {
                    break
                }
                sb.append(", ")
                sb.append(iterator.next())
            }
            if (iterator.hasNext()) {
                sb.append(", ...")
            }
            sb.append('>')
            throw IllegalArgumentException(sb.toString())
        }

        /**
         * secondInstance and instance are two distinct objects, though AppUtils holds no fields of
         * its own.
         */
        @JvmField
        val secondInstance = AppUtils()

        @JvmField
        val instance = AppUtils()

        /**
         * Index i holds the lowercase digit for value i, the reverse of hexDigitValue for
         * lowercase input.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf('0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f')
    }

}
