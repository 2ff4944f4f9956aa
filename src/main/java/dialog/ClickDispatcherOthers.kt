/*
 * One View.OnClickListener serves many screens. kind picks the branch, and each branch casts
 * target to the type it expects, so a kind paired with the wrong target throws ClassCastException.
 * Most branches forward to a callback or listener on the target and dismiss its dialog, but the
 * order of those two steps differs from branch to branch. Kinds 10, 12 and 13 are not handled
 * here, so they and any other unlisted kind fall into the paste branch at the end.
 */
package dialog

import android.view.View

/** The kinds of ClickDispatcher that belong to screens outside the new-user guide. */
(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val pudding = target as com.zcy.pudding.Pudding
                val puddings = com.zcy.pudding.Pudding.c
                pudding.choco.hide(false)
            }
            1 -> {
                val callback = target as (android.view.View?) -> kotlin.Unit
                val defaultFlag = fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivity.DEFAULT_FLAG
                // The clicked view, which may be null, is passed straight to the stored function.
                callback.invoke(view)
            }
            2 -> {
                val activity = target as fenrato.locationtracker.gpstracker.familylocator.activity.MyPolicyActivity
                val defaultCode = fenrato.locationtracker.gpstracker.familylocator.activity.MyPolicyActivity.defaultCode
                activity.onBackPressed()
            }
            3 -> {
                val adapter = target as locationlist.LocationListAdapter
                val diffCallback = locationlist.LocationListAdapter.diffCallback
                adapter.listener?.onHeaderClick()
            }
            4 -> {
                val permissionDialog = target as app.dialog.Android12PermissionDialog
                // The result is reported before dismissing, so the callback runs while the dialog
                // is still showing. A null callback or dialog is skipped.
                permissionDialog.callback?.onResult()
                permissionDialog.dialog?.dismiss()
            }
            5 -> {
                val errorDialog = target as app.dialog.FcmTokenErrorDialog
                // Dismisses first and then retries. An exception from either call is printed and
                // swallowed, so a dismiss that throws also skips the retry.
                try {
                    errorDialog.dialog?.dismiss()
                    errorDialog.retryCallback?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val inviteDialog = target as app.dialog.InviteUserInfoDialog
                try {
                    // Reports false before dismissing, so a callback that throws leaves the dialog
                    // open.
                    inviteDialog.onResult?.invoke(false)
                    inviteDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                val tipDialog = target as app.dialog.LocationNotUpdateTipDialog
                val dialogType = app.dialog.LocationNotUpdateTipDialog.DEFAULT_TYPE
                try {
                    tipDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                app.dialog.MapTypeDialog.dismissDialog(target as app.dialog.MapTypeDialog)
            }
            9 -> {
                val profileDialog = target as app.dialog.UserProfileDialog
                // Only notifies the listener's onCancel; this branch does not dismiss the dialog
                // itself.
                profileDialog.listener?.onCancel()
            }
            11 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment
                val initialValue = fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment.initialValue
                if (fragment.isAdded) {
                    val text = fragment.binding.feedbackEdit.getText()
                    // Only non-empty text is submitted; null or empty text makes the click do
                    // nothing.
                    if (text != null && text.toString().length > 0) {
                        // Mask 3 sets both default bits, so CoroutineLauncher uses
                        // EmptyCoroutineContext and CoroutineStart.DEFAULT. The Submit block runs
                        // in the scope that AppHelper.getLifecycleScope returns for the fragment.
                        coroutine.CoroutineLauncher.launch(app.util.AppHelper.getLifecycleScope(fragment), null, null, fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment.Submit(fragment, null), 3)
                    }
                }
            }
            20 -> {
                val dialog = target as permissionguide.BaseGuideDialog
                // Forwards the clicked view unchanged to the dialog's own onClick.
                dialog.onClick(view)
            }
            21 -> {
                val listView = target as fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
                val state = listView.state
                // Cycles the state. From 0 it goes to 1 when exactly one user is listed, and
                // otherwise to 2. From 1 it goes to 2, and from any other value back to 1.
                // Example: state 0 with three users gives 2, the next click gives 1, and the one
                // after gives 2.
                val newState = if (state == 0) {
                    val users = listView.users
                    if (users != null && users.size == 1) 1 else 2
                } else if (state != 1) {
                    1
                } else {
                    2
                }
                listView.state = newState
                listView.updateState(true, false)
            }
            else -> {
                val pasteView = target as fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView
                // The target here must be a PasteInviteCodeView.
                fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView.onPasteClicked(pasteView)
            }
        }
    }
}
