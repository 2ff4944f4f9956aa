/*
 * For kind 4, closes a ShareInviteDialog, logs through its inviteInfo, copies ReportTextHelper's
 * app info text to the clipboard, opens a chooser that sends the same text, and then sets
 * ConfigFlags.hasLoad. For kind 6, calls MainActivity.showInterstitial(true) while the map
 * fragment is added. Other kinds do nothing.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.activity.m_2
import app.dao.ConfigFlags
import app.dialog.ShareInviteDialog
import app.location.AppLogger
import app.location.ReportTextHelper
import fenrato.locationtracker.gpstracker.familylocator.fragment.MapFragment

/** ActionClickListener's map kinds: 4, the share dialog's copy-and-send; 6, the permission pop-up. */
class ActionClickListenerMap(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val dialog = target as ShareInviteDialog
                dialog.inviteInfo.logInfo(m_2.x("", ""))
                // The two further entries, the second with the connection type appended, are
                // logged only while AppLogger.enabled is set.
                if (AppLogger.enabled) {
                    dialog.inviteInfo.logInfo(m_2.x("", ""))
                    dialog.inviteInfo.logInfo(
                        m_2.x("", "") + AppLogger.getConnectionType(),
                    )
                }
                // The dialog is dismissed before the chooser opens, yet its context is still used
                // afterwards for the clipboard, the chooser title and startActivity.
                dialog.dismiss()
                // A clipboard failure is swallowed, so the chooser still opens.
                try {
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
                // Set only once startActivity returns, so a throw from it leaves the flag
                // unchanged.
                ConfigFlags.hasLoad = true
            }

            6 -> {
                val fragment = target as MapFragment
                // The cast assumes the host activity is MainActivity; any other host throws
                // ClassCastException.
                if (fragment.isAdded) {
                    (fragment.requireActivity() as MainActivity).showInterstitial(true)
                }
            }
        }
    }
}
