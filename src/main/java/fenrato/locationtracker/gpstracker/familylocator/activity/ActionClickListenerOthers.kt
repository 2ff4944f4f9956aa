/*
 * Dispatches a click by kind. Each branch casts target to the type that kind expects, so a
 * mismatched pair throws ClassCastException. Kind 4 repeats the share-and-copy steps of
 * ActionClickListenerMap's kind 4. Every kind not listed, 6 among them, falls into the guide-state
 * branch, which notifies the session's listener and logs through the host.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.activity.m_2
import app.dialog.MessageDialog
import app.dialog.ShareInviteDialog
import app.dialog.UserNotFoundDialog
import extensions.setSavedStateValue
import permissionguide.BaseGuideDialog
import app.guide.GuideScreenState
import fenrato.locationtracker.gpstracker.familylocator.dialog.LocationListDropMenu
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocationListFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.guide.GuideBeLocatePage1
import app.dao.ConfigFlags
import app.location.AppLogger
import app.location.ReportTextHelper
import app.util.ViewUtils

/** The kinds of ActionClickListener that belong to screens outside the new-user guide. */
(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind selects which screen or dialog the target belongs to
        when (kind) {
            // view!! throws NullPointerException if the click arrives with a null view.
            0 -> (target as (View) -> Unit).invoke(view!!)

            1 -> {
                val dialog = target as UserNotFoundDialog
                // The callback runs before the dismiss, and only the dismiss is guarded, so an
                // exception from the callback propagates and the dialog stays open.
                dialog.callback?.run()
                try {
                    dialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val menu = target as LocationListDropMenu
                // onShow is called on the menu before the listener's onTestFcm.
                menu.onShow()
                menu.listener?.onTestFcm()
            }

            3 -> {
                val dialog = target as MessageDialog
                // Unlike kind 1, this dismisses first and then confirms, with no guard around
                // either call.
                dialog.dialog?.dismiss()
                dialog.listener?.onConfirm()
            }

            4 -> {
                val dialog = target as ShareInviteDialog
                dialog.inviteInfo.logInfo(m_2.x("", ""))
                if (AppLogger.enabled) {
                    dialog.inviteInfo.logInfo(m_2.x("", ""))
                    dialog.inviteInfo.logInfo(
                        m_2.x("", "") + AppLogger.getConnectionType(),
                    )
                }
                dialog.dismiss()
                try {
                    // A clipboard failure is ignored, so the chooser still opens.
                    val clipboard =
                        dialog.context.getSystemService(m_2.x("", "")) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(m_2.x("", ""), ReportTextHelper.getAppInfoText()),
                    )
                } catch (e: Exception) {
                }
                val intent =
                    Intent(m_2.x("", "")).apply {
                        putExtra(
                            m_2.x("", ""),
                            ReportTextHelper.getAppInfoText(),
                        )
                        setType(m_2.x("", ""))
                    }
                dialog.context.startActivity(
                    Intent.createChooser(
                        intent,
                        dialog.context.getString(2131886261),
                    ),
                )
                // Set only after startActivity returns normally.
                ConfigFlags.hasLoad = true
            }

            8 -> {
                val page = target as GuideBeLocatePage1
                ViewUtils.findNavController(page).n()
            }

            13 -> {
                val dialog = target as BaseGuideDialog
                // Passes protectAllowButton as the clicked view and then also clicks protectRow,
                // so both paths run on a single tap.
                dialog.onClick(dialog.protectAllowButton)
                dialog.protectRow.callOnClick()
                // The second verbose entry is logged only while AppLogger.enabled is set.
                dialog.prefsHelper.logVerbose(m_2.x("", ""))
                if (AppLogger.enabled) {
                    dialog.prefsHelper.logVerbose(m_2.x("", ""))
                }
            }

            else -> {
                // The target here must be a GuideScreenState.
                val state = target as GuideScreenState
                val session = state.session
                session.listener?.onAction()
                state.host.logTagged(m_2.x("", ""))
            }
        }
    }
}
