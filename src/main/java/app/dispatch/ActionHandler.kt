/*
 * Routes many unrelated callback interfaces through one object whose behaviour depends on `target`
 * and `kind`. Every override casts `target` to the one type it needs, so a `kind` and `target`
 * pair chosen at construction decides which calls succeed; any other call fails with
 * ClassCastException. Only `apply` and `onItemChildClick` branch on `kind`; the other overrides
 * ignore it. The paths include reading cursor rows into a store, handing a result back through a
 * reply callback, updating shared objects under their own lock, adding an auth header to an HTTP
 * connection, and sending list-item clicks to a map intent or to a listener.
 */
package app.dispatch

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import androidx.activity.m_2
import app.tracking.ChannelApi
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import java.net.HttpURLConnection
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailFragment
import fenrato.locationtracker.gpstracker.familylocator.view.DropMenuItemListener
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
import z4.r_2

// Shared callback object; [kind] selects the behaviour of apply and onItemChildClick.
class ActionHandler(@JvmField val target: Any, @JvmField val kind: Int) :
    a5.a_2.a_3, r_2.a_2, g9.b_2, ia.a_2.a_3, fa.e_2,
    k7.f_2, ae.b_2.d_2, ae.b_2.c_2, BaseQuickAdapter.OnItemChildClickListener, a7.b_2.a_2 {

    // Replies with a one-element list on success, or with the wrapped error.
    override fun a(
        o: Any?,
        reply: ae.a_2
    ) {
        val b = this.target as ChannelApi
        // The first list element must be a String; an empty list or a non-String element throws
        // here, before the try, so that failure never reaches `reply`.
        val c =
            (o as List<*>)[0] as String
        val list: List<*>
        // Catching Throwable rather than Exception means even errors thrown by `recordEvent` go
        // back to the caller through `reply` instead of escaping.
        try {
            b.recordEvent(c)
            list =
                ViewUtils.listOf(null)
        } catch (exception: Throwable) {
            list = androidx.navigation.fragment.f_2.f(exception)
        }
        // Both branches assign `list`, so `reply.c` runs exactly once per call.
        reply.c(list)
    }

    override fun apply(
        obj: Any?
    ): Any? {
        // Kind 1 reads every remaining cursor row; all other kinds read only the row the cursor
        // already sits on.
        when (this.kind) {
            1 -> {
                val c_ =
                    this.target as r_2
                val cursor2 =
                    obj as Cursor
                // Rows are taken from the cursor's current position onward, and an empty cursor
                // makes no calls; the cursor is not closed here, so its owner must close it.
                while (cursor2.moveToNext()) {
                    // Column 0 is the int key and column 1 the string; each row is passed on with
                    // the same MAX_RETRIES_REACHED reason.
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
                // No moveToNext happens here, so the caller must already have moved the cursor
                // onto a row. Note that the columns are in the reverse order from kind 1: blob in
                // 0, int in 1.
                val n =
                    this.target as
                    com.google.firebase.firestore.local.g_2
                val cursor =
                    obj as Cursor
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
        // The check on `d.b` and the forward to it run under one lock on `d`, so both see the same
        // `d.b`; when it is a g9.c_2, `a_` is also kept in `d.c`.
        synchronized(d) {
            if (d.b is g9.c_2) {
                d.c.add(a_)
            }
            d.b.b(a_)
        }
    }

    override fun c(obj: Any?) {
        val function0 =
            this.target as ye.a_2
        // The incoming value is ignored; the target is only invoked.
        function0.invoke()
    }

    override fun d(
        b_: ia.b_2
    ) {
        val a_ =
            this.target as x9.a_2
        // Storing the value and calling `b()` on it both happen under `a_`'s lock; a null result
        // clears `a_.b` and skips the call.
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
        // HttpURLConnection accepts request properties only before it connects, so this callback
        // must run before the request is sent.
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.a())
        return k7.j_2.e(null)
    }

    override fun f(): Any? {
        return (this.target as z4.c_2).f()
    }

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        n: Int
    ) {
        when (this.kind) {
            8 -> {
                val locateDetailFragment =
                    this.target as LocateDetailFragment
                // `n` is the adapter position of the clicked row and indexes `trackingList`
                // directly; a position outside the list throws.
                val locationDataList =
                    locateDetailFragment.trackingList.get(n)
                val str =
                    m_2.x(
                        "OG4pclZpES5cbi5lFnQXYSF0Om89Lj1JMFc=",
                        "u0eLwTg0"
                    )
                // Only the coordinates are inserted between the two decoded pieces, joined as
                // latitude, comma, longitude; for example, 12.5 and -3.25 give "12.5,-3.25".
                val androidParse =
                    m_2.x(
                        "MXQ5cAMvWm1UcCkuH29WZy5lfWM8bURtEnAwPxA9FG86Og==",
                        "sCaxHNjO"
                    ) + locationDataList.latitude + "," + locationDataList.longitude + m_2.x(
                        "digGUDsp",
                        "cMzV24EJ"
                    )
                // Android throws ActivityNotFoundException from startActivity when no installed
                // app accepts the intent.
                locateDetailFragment.startActivity(
                    Intent(
                        str,
                        Uri.parse(androidParse)
                    )
                )
            }

            else -> {
                val locatingUserListView =
                    this.target as LocatingUserListView
                val id =
                    view.getId()
                // Only these three child ids react; a click on any other child is ignored.
                when (id) {
                    R.id.contentClickView -> {
                        val b2 =
                            locatingUserListView.listener
                        // The listener is optional; when it is null, the click is dropped.
                        if (b2 != null) {
                            b2.onContentClick(n)
                        }
                    }

                    R.id.detailClickView -> {
                        val b3 =
                            locatingUserListView.listener
                        if (b3 != null) {
                            b3.onDetailClick(n)
                        }
                    }

                    R.id.moreIv -> {
                        val context =
                            locatingUserListView.context
                        // The listener receives the list view and row position, so a later menu
                        // choice can be tied back to row `n`.
                        val dropMenuItemListener =
                            DropMenuItemListener(
                                locatingUserListView,
                                n
                            )
                        LocatingUserListDropMenu(
                            context,
                            dropMenuItemListener
                        ).showAt(
                            view
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
