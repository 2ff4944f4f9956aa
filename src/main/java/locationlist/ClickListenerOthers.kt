package locationlist

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.model.Action
import androidx.activity.m_2
import app.dialog.InviteUserInfoDialog
import app.dialog.MapTypeDialog
import app.dialog.UserProfileDialog
import logging.EventLogger
import navext.NavigateExt
import navutil.NavFinder
import permissionguide.BaseGuideDialog
import permissionguide.GuideDialog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MainFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapZoomLambda
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView

// Shared click handler; kind selects which target's action runs.
/** The kinds of ClickListener that belong to screens outside the new-user guide. */
(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The kind must match the target's actual type, or the cast throws ClassCastException on
     * click. For example, StateViewHolder registers itself with kind 0.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as LocationStateAdapter.StateViewHolder).retryAction.invoke()
            1 -> (target as InviteUserInfoDialog).also { dlg ->
                try {
                    // onResult(true) runs before dismiss. If the callback throws, the dialog stays
                    // open and the exception is only printed.
                    dlg.onResult?.invoke(true); dlg.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> (target as LocationListDropMenu).also { menu ->
                menu.onShow()
                menu.listener?.onDisconnect()
            }
            // The type is set to 1 and the views refreshed before the listener runs, so the
            // listener always receives 1.
            3 -> (target as MapTypeDialog).also { dlg ->
                dlg.mapType = 1; dlg.updateViews(); dlg.mapTypeListener?.invoke(
                    dlg.mapType
                )
            }
            // showRate sits after the try block, so the rate prompt runs even when submitting the
            // name throws.
            4 -> (target as UserProfileDialog).also { dlg ->
                try {
                    // Input is trimmed before the comparison. With username "Ann", typing "Ann "
                    // reports the name as unchanged.
                    val newName = (dlg.binding.nameInput as EditText).text.trim().toString()
                    dlg.listener?.onSubmit(
                        newName,
                        dlg.pendingName,
                        newName != dlg.username
                    )
                    dlg.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }; dlg.presenter.showRate(RateFrom.CLOSE_PROFILE_DIALOG, null)
            }
            6 -> (target as EnterInviteCodeDialog).also {
                NavFinder.findNavController(it).n()
            }
            8 -> (target as MainFragment).also { f ->
                NavigateExt.navigateSafely(NavFinder.findNavController(f), R.id.toTracking, Bundle())
            }
            else -> (target as PasteInviteCodeView).also {
                // Every kind outside 0..15 lands here and must target a PasteInviteCodeView.
                it.animateHide()
            }
        }
    }
}
