package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import android.view.View.OnClickListener
import dialogs.InfoDialog
import dialogs.MessageDialog
import dialogs.NoticeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment
import fenrato.locationtracker.gpstracker.familylocator.view.LocatingUserListView
import popup.TipHideCallback
import popup.TipPopup
import sheet.OptionsSheet
import util.FeedbackCallbacks

/** The kinds of ViewClickDispatcher that wait (see README): their targets lack the members they call. */
class ViewClickDispatcherOthers(private val target: Any, private val kind: Int) : OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val infoDialog = target as InfoDialog
                try {
                    // A failing dismiss is logged and swallowed so the click cannot crash.
                    infoDialog.dialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> (target as NoticeDialog).dialog?.dismiss()
            // Ignores target. Does nothing while onRateClick is null.
            6 -> FeedbackCallbacks.onRateClick?.invoke()
            7 -> (target as MessageDialog).dismiss()
            8 -> {
                val tipPopup = target as TipPopup
                // Hidden through an animation with a callback holding the popup, not dismissed
                // directly.
                TipPopup.animateVisibility(tipPopup.binding.rootLayout, false, TipHideCallback(tipPopup))
            }
            9 -> (target as FeedbackFragment).sendFeedback()
            21 -> {
                val optionsSheet = target as OptionsSheet
                // The option is handled before the sheet is dismissed.
                optionsSheet.onOptionClick(view)
                optionsSheet.dismiss()
            }
            else -> {
                // Every kind not listed above, including negatives, lands here and needs a
                // LocatingUserListView target.
                val listener = (target as LocatingUserListView).listener
                if (listener != null) {
                    listener.onRemove()
                }
            }
        }
    }
}
