/*
 * ActionHandler combines three callback roles in one object: a Flutter message channel handler, a
 * channel reply callback and a list-adapter child-click listener. The single target is cast to
 * whatever type the invoked role needs, so the caller must pair target with the role it will
 * actually use, or the cast throws ClassCastException. onMessage hands the first element of the
 * incoming list to ChannelApi.recordEvent and answers with a list. reply runs target as a
 * function. onItemChildClick uses kind to choose between launching an Intent for a tracked
 * location and routing clicks from a user list.
 */
package app.dispatch

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.m_2
import app.tracking.ChannelApi
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import io.flutter.plugin.common.BasicMessageChannel
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocatingUserListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDetailFragment
import fenrato.locationtracker.gpstracker.familylocator.view.DropMenuItemListener
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView

// Shared callback object; [kind] selects the behaviour of onItemChildClick.
class ActionHandler(@JvmField val target: Any, @JvmField val kind: Int) :
    BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>, BaseQuickAdapter.OnItemChildClickListener {

    // Replies with a one-element list on success, or with the wrapped error.
    override fun onMessage(
        o: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        val b = this.target as ChannelApi
        val c =
            (o as List<*>)[0] as String
        var list: List<*>
        // Any Throwable from recordEvent is caught, so the channel still gets an answer.
        try {
            b.recordEvent(c)
            list =
                ViewUtils.listOf(null)
        } catch (exception: Throwable) {
            list = androidx.navigation.fragment.f_2.f(exception)
        }
        reply.reply(list)
    }

    /**
     * The payload obj is ignored; target must be a () -> Unit and is invoked on every reply.
     */
    override fun reply(obj: Any?) {
        val function0 =
            this.target as () -> Unit
        function0.invoke()
    }

    override fun onItemChildClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        n: Int
    ) {
        // Kind 8 means target is a LocateDetailFragment; any other kind treats target as a
        // LocatingUserListView.
        when (this.kind) {
            8 -> {
                val locateDetailFragment =
                    this.target as LocateDetailFragment
                val locationDataList =
                    locateDetailFragment.trackingList.get(n)
                val str =
                    m_2.x(
                        "OG4pclZpES5cbi5lFnQXYSF0Om89Lj1JMFc=",
                        "u0eLwTg0"
                    )
                // Latitude, a comma and longitude are placed between two values returned by m_2.x;
                // for latitude 51.5 and longitude -0.12 the middle reads 51.5,-0.12.
                val androidParse =
                    m_2.x(
                        "MXQ5cAMvWm1UcCkuH29WZy5lfWM8bURtEnAwPxA9FG86Og==",
                        "sCaxHNjO"
                    ) + locationDataList.latitude + "," + locationDataList.longitude + m_2.x(
                        "digGUDsp",
                        "cMzV24EJ"
                    )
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
                // Only these three child ids react; clicks on any other child do nothing.
                when (id) {
                    R.id.contentClickView -> {
                        val b2 =
                            locatingUserListView.listener
                        // With no listener set, content clicks are dropped silently.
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
                        // The menu listener captures the list view and position n, so menu choices
                        // act on that row.
                        val dropMenuItemListener =
                            DropMenuItemListener(
                                locatingUserListView,
                                n
                            )
                        // The menu is anchored to the clicked more icon view.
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
