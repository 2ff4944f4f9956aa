/*
 * Concrete guide dialog that adds a dismiss callback, log-prefix setup and screen-relative width
 * to BaseGuideDialog.
 */
package permissionguide

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.activity.m_2
import app.avatar.setDialogWidth
import app.dialog.DismissListener2
import app.location.AppLogger
import app.util.LatLngParser
import fenrato.locationtracker.gpstracker.familylocator.R

class GuideDialog(context: Context, val onConfirm: () -> Unit) : BaseGuideDialog(context, false) {
    var dismissCallback: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onStart() {
        super.onStart()
        // logPrefix is shared through the companion, so each start here replaces it. Its segments
        // depend on which of tableGone1 and tableGone2 are visible.
        logPrefix = m_2.x("", "")
        if (this.tableGone1.visibility == View.VISIBLE) {
            logPrefix = "" + logPrefix + m_2.x("", "")
        }
        if (this.tableGone2.visibility == View.VISIBLE) {
            logPrefix = "" + logPrefix + m_2.x("", "")
        }
        // A new DismissListener2 with code 1 is installed on every start.
        setOnDismissListener(DismissListener2(this, 1))
    }

    private fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
    }

    /**
     * Any exception from showing or logging is caught and printed. The width call below still runs
     * even if super.show() threw.
     */
    override fun show() {
        try {
            super.show()
            val appLogger = AppLogger(m_2.A())
            appLogger.logVerbose(m_2.x("", ""))
            if (AppLogger.enabled) {
                appLogger.logVerbose(m_2.x("", ""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Width is the screen width minus dp_40; for example, a 1080 px screen with dp_40
        // resolving to 120 px gives 960 px.
        setDialogWidth((LatLngParser.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt())
    }
}
