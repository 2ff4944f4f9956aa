/*
 * Adapts one wrapped object to four callback interfaces: a Play Services task continuation, a
 * Flutter message handler, and item child-click and long-click listeners for a quick adapter. Each
 * callback casts `target` to the type it needs: a ChannelApi, BeLocatedFragment, LocateFragment or
 * TaskCompletionSource. An instance therefore works only for the callback that matches what it
 * wraps, and any other callback throws ClassCastException.
 */
package dispatch

import android.view.View
import androidx.activity.m_2
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import app.util.ViewUtils
import app.dialog.UserProfileDialog
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BasicMessageChannel.Reply
import app.model.Action
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.api.beans.UserInfo
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.EmptyDialogClickListener
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateDialogClickListener
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedSelectionListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Continuation
import app.tracking.ChannelApi

class CallbackBridge(
    val target: Any,
) : Continuation<Any?, Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    override fun onMessage(args: Any?, channel: Reply<Any?>) {
        val api = target as ChannelApi
        m_2.x("", "")
        // The message must be a list whose first element is a String id. Any other shape throws
        // before the try block, so no reply is sent.
        var id = (args as List<Any?>)[0] as String
        var result = try {
            // A successful query result is wrapped by ViewUtils.listOf before being sent as the
            // reply.
            ViewUtils.listOf(api.query(id))
        } catch (e: Throwable) {
            // Any Throwable from the query is caught. Whatever this helper returns for it becomes
            // the reply, so the channel gets exactly one reply on either path.
            androidx.navigation.fragment.f_2.f(e)
        }
        channel.reply(result)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        var fragment = target as BeLocatedFragment
        // getOrNull gives null when the adapter, its data or the position is missing or out of
        // range, and the click is then ignored.
        var userInfo: UserInfo = fragment.adapter?.data?.getOrNull(position) ?: return

        when (view.id) {
            R.id.editNameLy, R.id.userIconView -> {
                // The profile dialog gets a selection listener bound to this user and is stored in
                // `fragment.helper`.
                var userDialog = UserProfileDialog(fragment.requireActivity(), userInfo, fragment.inviteManager)
                userDialog.setListener(BeLocatedSelectionListener(fragment, userInfo))
                fragment.helper = userDialog
            }
            // Other view ids fall through the when and do nothing.
            R.id.removeTv -> fragment.beLocatedViewModel.send(Action.Edit(userInfo))
            R.id.visibleLayer -> fragment.beLocatedViewModel.send(Action.Delete(userInfo))
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        var fragment = target as LocateFragment
        var builder = AlertDialog.Builder(fragment.requireActivity()).apply {
            setTitle(m_2.x("", ""))
            setMessage(m_2.x("", ""))
            // The clicked position goes to the positive button's listener so the confirmed action
            // applies to that row.
            setPositiveButton(m_2.x("", ""), LocateDialogClickListener(fragment, position))
            setNegativeButton(m_2.x("", ""), EmptyDialogClickListener())
        }

        builder.create().show()
        // Returning true consumes the long press.
        return true
    }

    override fun then(task: Task<Any?>): Any? {
        val tcs = target as TaskCompletionSource<Any?>
        // Copies the task's outcome into the completion source. A task that failed without an
        // exception, for example a cancelled one, leaves the source unset.
        if (task.isSuccessful) {
            tcs.setResult(task.result)
        } else if (task.exception != null) {
            tcs.setException(task.exception!!)
        }
        // The continuation's own return value is always null; the result travels only through the
        // completion source.
        return null
    }
}
