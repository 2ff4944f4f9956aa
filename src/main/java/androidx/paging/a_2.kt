package androidx.paging

import android.content.Context
import android.os.Bundle

/** The hooks of the ad code, set by the application: a = ad log line, b = error, c = paid event; [size] is how many there are. */
class a_2(@JvmField val size: Int) {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: ((Context, Bundle) -> Unit)? = null
}
