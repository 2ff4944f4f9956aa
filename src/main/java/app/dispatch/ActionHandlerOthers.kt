package app.dispatch

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import java.net.HttpURLConnection
import z4.r_2

/**
 * The library-internal callbacks of ActionHandler (event store cursors, Firestore rows, tasks, the installations
 * token header), which nothing in the app constructs; [kind] selects the behaviour of apply.
 */
class ActionHandlerOthers(@JvmField val target: Any, @JvmField val kind: Int) :
    a5.a_2.a_3, r_2.a_2, g9.b_2, ia.a_2.a_3, fa.e_2,
    k7.f_2, a7.b_2.a_2 {

    override fun apply(
        obj: Any?
    ): Any? {
        // Kind 1 consumes a whole cursor. Every other kind reads one row.
        when (this.kind) {
            1 -> {
                val c_ =
                    this.target as r_2
                val cursor2 =
                    obj as Cursor
                // Walks every remaining row from the cursor's current position. Column 0 is an int
                // and column 1 a string, and each row is reported with MAX_RETRIES_REACHED.
                while (cursor2.moveToNext()) {
                    val i = cursor2.getInt(0)
                    val string = cursor2.getString(1)
                    c_.h(
                        i,
                        LogEventDropped.Reason.MAX_RETRIES_REACHED,
                        string
                    )
                }
                return null
            }

            else -> {
                val n =
                    this.target as
                    com.google.firebase.firestore.local.g_2
                val cursor =
                    obj as Cursor
                // Reads only the current row, so the caller must already have positioned the
                // cursor. The blob is column 0 and the int column 1, but n.g takes them in the
                // opposite order.
                val blob = cursor.getBlob(0)
                return n.g(
                    cursor.getInt(1),
                    blob
                )
            }
        }
    }

    override fun b(a_: g9.a_2) {
        val d =
            this.target as d9.a_2
        // The type check, the add to d.c and the delegation run under d's lock as one step. a_ is
        // recorded only while d.b is a g9.c_2, but it is always forwarded to d.b.
        synchronized(d) {
            if (d.b is g9.c_2) {
                d.c.add(a_)
            }
            d.b.b(a_)
        }
    }

    override fun d(
        b_: ia.b_2
    ) {
        val a_ =
            this.target as x9.a_2
        // Assignment and the b() call happen under one lock. A null value still clears a_.b but
        // skips the call.
        synchronized(a_) {
            val value =
                b_.get() as y8.a_2?
            a_.b = value
            if (value != null) {
                value.b()
            }
        }
    }

    override fun e(
        obj: Any?
    ): k7.g_2? {
        val httpURLConnection =
            this.target as HttpURLConnection
        val tokenResult =
            obj as ja.g_2
        // HttpURLConnection rejects request properties once connected, so this must run before the
        // connection opens.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.a())
        return k7.j_2.e(null)
    }

    override fun f(): Any? {
        return (this.target as z4.c_2).f()
    }
}
