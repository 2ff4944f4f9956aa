/*
 * Routes clicks from many screens through one View.OnClickListener: the kind code fixed at
 * construction picks a branch, and that branch casts target to the type it expects and runs that
 * screen's click action. Those actions are dismissing dialogs, notifying listeners, navigating
 * through the NavController, or toggling a list view's mode. The pairing of target and kind is
 * checked only when a click arrives, so a mismatched pair fails there with a ClassCastException. A
 * kind with no branch does nothing, because the when has no else.
 */
package dialog

import android.os.Bundle
import android.view.View
import app.avatar.navigateIfExists
import fenrato.locationtracker.gpstracker.familylocator.R

/**
 * Both values are fixed for the listener's lifetime, so one instance always performs the same
 * action; the caller must pass a target whose type matches the branch for kind.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                // The cast to a function type cannot check the parameter types at runtime because
                // generics are erased, so a function with the wrong signature fails only when it
                // is invoked.
                val callback = target as (android.view.View?) -> kotlin.Unit
                val defaultFlag = fenrato.locationtracker.gpstracker.familylocator.activity.DebugActivity.DEFAULT_FLAG
                // The clicked view is passed through unchanged and may be null.
                callback.invoke(view)
            }
            2 -> {
                val activity = target as fenrato.locationtracker.gpstracker.familylocator.activity.MyPolicyActivity
                val defaultCode = fenrato.locationtracker.gpstracker.familylocator.activity.MyPolicyActivity.defaultCode
                activity.onBackPressed()
            }
            3 -> {
                val adapter = target as locationlist.LocationListAdapter
                val diffCallback = locationlist.LocationListAdapter.Diff
                // With no listener set, the click is ignored.
                adapter.listener?.onHeaderClick()
            }
            4 -> {
                val permissionDialog = target as app.dialog.Android12PermissionDialog
                // The result callback runs before the dialog is dismissed, so the callback still
                // sees the dialog open.
                permissionDialog.callback?.onResult()
                permissionDialog.dialog?.dismiss()
            }
            5 -> {
                val errorDialog = target as app.dialog.FcmTokenErrorDialog
                try {
                    // The dialog is dismissed before the retry runs; if dismiss throws, the retry
                    // is skipped and the exception is only printed.
                    errorDialog.dialog?.dismiss()
                    errorDialog.retryCallback?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val inviteDialog = target as app.dialog.InviteUserInfoDialog
                try {
                    // The result is reported as false before dismissing, so an exception from
                    // onResult leaves the dialog open.
                    inviteDialog.onResult?.invoke(false)
                    inviteDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                val tipDialog = target as app.dialog.LocationNotUpdateTipDialog
                val dialogType = app.dialog.LocationNotUpdateTipDialog.ZERO
                try {
                    // A failing dismiss is printed and swallowed rather than reaching the click
                    // handler's caller.
                    tipDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                (target as app.dialog.MapTypeDialog).dismiss()
            }
            9 -> {
                val profileDialog = target as app.dialog.UserProfileDialog
                // The listener is only notified, and the dialog is not dismissed here.
                profileDialog.listener?.onCancel()
            }
            10 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
                val autoPasteShowing = fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment.isAutoPasteShowing
                // Called with an empty code and false.
                fragment.navigateToInviteCode("", false)
            }
            12 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
                fragment.showRenameDialog()
            }
            13 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
                val suppressAutoSwitch = fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment.suppressAutoSwitch
                // The isAdded guard keeps the share dialog from being shown by a fragment that is
                // no longer attached.
                if (fragment.isAdded) {
                    fragment.showShareDialog(false)
                }
            }
            14 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage2
                val navController = app.util.ViewUtils.findNavController(page)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                // Navigation receives an empty Bundle.
                navController.navigateIfExists(R.id.toPage3, bundle)
            }
            15 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage3
                val navController = app.util.ViewUtils.findNavController(page)
                navController.navigateUp()
            }
            16 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
                val vm = fragment.viewModel
                // Comparing with true makes a null flag take the else path, so a fragment with no
                // flag set finishes its activity if attached.
                if (vm.shouldShowGuide == true) {
                    val navController = app.util.ViewUtils.findNavController(fragment)
                    val bundle = Bundle()
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    navController.navigateIfExists(R.id.toUpdateName, bundle)
                } else if (fragment.isAdded) {
                    // requireActivity is reached only after the isAdded check, so it has an
                    // activity to return.
                    val activity = fragment.requireActivity()
                    activity.finish()
                }
            }
            17 -> {
                val page = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage4
                val vm = page.viewModel
                // Same rule as kind 16: only a true flag navigates, while false or null finishes
                // the attached activity.
                if (vm.shouldShowGuide == true) {
                    val navController = app.util.ViewUtils.findNavController(page)
                    val bundle = Bundle()
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    androidx.activity.m_2.x("", "")
                    navController.navigateIfExists(R.id.toPage5, bundle)
                } else if (page.isAdded) {
                    val activity = page.requireActivity()
                    activity.finish()
                }
            }
            18 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideSelectFragment
                val vm = fragment.viewModel
                // The retry count is written only when the guide flag is true; analytics and
                // navigation below run either way.
                if (vm.shouldShowGuide == true) {
                    val prefs = app.dao.AppPreferences.instance
                    prefs.setRetryCount(1)
                }
                val activity = fragment.activity
                // With no activity, nothing is logged, but navigation still happens.
                if (activity != null) {
                    // The event logged depends on whether the host is NewUserGuideActivity with
                    // showAbTest set; any other host logs a false selection.
                    if (activity is fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity && activity.showAbTest) {
                        val analytics = fragment.analytics
                        analytics.logEvent(androidx.activity.m_2.x("", ""))
                    } else {
                        val analytics = fragment.analytics
                        analytics.logSelection(false)
                    }
                }
                val navController = app.util.ViewUtils.findNavController(fragment)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                navController.navigateIfExists(R.id.toBeLocate, bundle)
            }
            19 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.newguide.NewGuideSelectFragment
                val activity = fragment.activity
                if (activity != null) {
                    if (activity is fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity && activity.showAbTest) {
                        val presenter = fragment.presenter
                        presenter.logEvent(androidx.activity.m_2.x("", ""))
                    } else {
                        val presenter = fragment.presenter
                        presenter.logSelection(false)
                    }
                }
                val prefs = app.dao.AppPreferences.instance
                // Unlike kind 18, the retry count is set to 1 on every click.
                prefs.setRetryCount(1)
                val navController = app.util.ViewUtils.findNavController(fragment)
                val bundle = Bundle()
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                androidx.activity.m_2.x("", "")
                navController.navigateIfExists(R.id.action_guideSelect_to_guideUpdateName, bundle)
            }
            20 -> {
                val dialog = target as permissionguide.BaseGuideDialog
                // The view is forced non-null, so a click that delivers a null view throws
                // NullPointerException.
                dialog.onClick(view!!)
            }
            21 -> {
                val listView = target as fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
                val state = listView.mode
                // Mode 0 goes to 1 when there is exactly one user, and to 2 when users is null or
                // has another size. Mode 1 goes to 2, and any other mode goes to 1. For example,
                // mode 0 with three users gives 2, and the next click then gives 1.
                val newState = if (state == 0) {
                    val users = listView.users
                    if (users != null && users.size == 1) 1 else 2
                } else if (state != 1) {
                    1
                } else {
                    2
                }
                listView.mode = newState
                // The height refresh runs after the mode is written, so it uses the new mode.
                listView.refreshHeight(true, false)
            }
        }
    }
}
