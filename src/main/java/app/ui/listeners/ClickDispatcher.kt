/*
 * Turns one View.OnClickListener into many click actions, picked by the integer kind, and casts
 * target to the type tied to that kind before running a fixed action on it. Dialogs are dismissed,
 * drop menus run h and then notify their listener, and fragments move through their navigation
 * controller. The invite-code and error screens also pass an intent to the main view model. If the
 * kind and the target type do not match, the cast throws ClassCastException when the view is
 * clicked.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.m_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.avatar.navigateIfExists
import app.dialog.BindSuccessDialog
import app.dialog.MapTypeDialog
import app.dialog.MessageDialog
import app.dialog.PermissionDialogA12
import app.dialog.UserProfileDialog
import app.location.AppLogger
import app.model.MainIntent
import kotlinx.coroutines.launch
import permissionguide.BaseGuideDialog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.BasePopMenu
import fenrato.locationtracker.gpstracker.familylocator.dialog.BeLocatorListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.ErrorDialogFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.LanguageFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListDropMenuListener
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.moveCurrLocationToCenter
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocateInfoFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage1
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideLocatePage2

/** Click listener that runs the action selected by [kind] on [target]. */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * kind is read on every click, so the same instance always runs the same branch, and none of
     * the casts below are caught.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as (View) -> Unit
                // The clicked view must be non-null, because casting null to the non-null View
                // type throws.
                block(v as View)
            }

            1 -> {
                val d = target as PermissionDialogA12
                // The callback runs while the dialog is still showing, and the dismissal comes
                // after it.
                d.callback?.onAction()
                d.dialog?.dismiss()
            }

            2 -> {
                val d = target as BeLocatorListDropMenu
                d.h()
                d.listener?.onDisconnect()
            }

            3 -> {
                val d = target as BindSuccessDialog
                // A failing dismiss only prints its stack trace, so the click never crashes here.
                try {
                    d.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            4 -> {
                val d = target as LocationListDropMenu
                d.h()
                d.listener?.onDeleteAll()
            }

            5 -> {
                val d = target as MapTypeDialog
                // Map type 0 is stored first, so updateViews and the listener both read the new
                // value, and the listener receives 0.
                d.mapType = 0
                d.updateViews()
                d.mapTypeListener?.invoke(d.mapType)
            }

            6 -> {
                val d = target as MessageDialog
                d.dialog?.dismiss()
                // The dialog is dismissed before the cancel callback runs.
                d.listener?.onCancel()
            }

            7 -> {
                val d = target as UserProfileDialog
                try {
                    d.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            8 -> {
                val d = target as EnterInviteCodeDialog
                // Only submit while the confirm button is fully enabled
                if (d.binding.btnConfirm.alpha == 1.0f) {
                    d.logger.logFirstRun()
                    val codeInput = d.binding.codeInput
                    try {
                        // A failure while hiding the keyboard is caught and printed, so the code
                        // is still read and the screen still closes.
                        val manager = m_2.A().getSystemService(m_2.x("", "")) as? InputMethodManager
                        manager?.hideSoftInputFromWindow(codeInput.windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val code = d.binding.codeInput.text.toString()
                    // With empty input no intent is sent, but navigateUp below still runs.
                    if (code.isNotEmpty()) {
                        d.mainVm.handleIntent(MainIntent.Failure(code))
                    }
                    d.findNavController().navigateUp()
                }
            }

            9 -> {
                val f = target as ErrorDialogFragment
                // message must be a non-null String, or the cast throws before navigation is
                // tried.
                f.mainVm.handleIntent(MainIntent.Success(f.message as String))
                try {
                    f.findNavController().navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                val f = target as LanguageFragment
                f.findNavController().navigateUp()
            }

            11 -> {
                val f = target as LocationListFragment
                // requireActivity throws on a detached fragment, so the menu is only built while
                // the fragment is added.
                if (f.isAdded) {
                    // The menu is told whether any items exist, so a null adapter counts as zero
                    // items and passes false.
                    val menu: BasePopMenu = LocationListDropMenu(
                        f.requireActivity(),
                        (f.locationAdapter?.itemCount ?: 0) > 0,
                        LocationListDropMenuListener(f),
                    )
                    menu.showAt(f.binding.anchor)
                }
            }

            12 -> {
                val f = target as MainFragment
                f.findNavController()
                    .navigateIfExists(R.id.toBeLocate, Bundle())
            }

            13 -> {
                val f = target as MapFragment
                // The follow flag is set at once, and the centering runs in the fragment's
                // lifecycleScope, so it is cancelled when that scope ends.
                f.followMyLocation = true
                f.lifecycleScope.launch { f.moveCurrLocationToCenter() }
            }

            14 -> {
                val f = target as GuideBeLocateInfoFragment
                when {
                    // A null shouldShowGuide counts as false, and if the fragment is also not
                    // added, the click does nothing.
                    f.viewModel.shouldShowGuide == true -> f.findNavController()
                        .navigateIfExists(R.id.toUpdateName, Bundle())
                    // Finishing the activity closes the guide flow instead of moving to another
                    // screen.
                    f.isAdded -> f.requireActivity().finish()
                }
            }

            15 -> {
                val f = target as GuideLocateInfoFragment
                f.findNavController()
                    .navigateIfExists(R.id.toPage1, Bundle())
            }

            16 -> {
                val f = target as GuideLocatePage1
                f.findNavController()
                    .navigateIfExists(R.id.toPage2, Bundle())
            }

            17 -> {
                val f = target as GuideLocatePage2
                // The last guide page goes back up instead of forward.
                f.findNavController().navigateUp()
            }

            else -> {
                // This branch catches every kind outside 0 to 17, negative values included, and
                // each of them expects a BaseGuideDialog.
                val d = target as BaseGuideDialog
                // The dialog's own handler runs with the allow button first, and then a click on
                // the row is simulated, so both handlers run.
                d.onClick(d.autoStartAllowButton)
                d.autoStartRow.callOnClick()
                val h = d.prefsHelper
                h.logVerbose(m_2.x("", ""))
                // The second verbose log is written only while AppLogger.enabled is true.
                if (AppLogger.enabled) {
                    h.logVerbose(m_2.x("", ""))
                }
            }
        }
    }
}
