package app.runnables

import android.view.View
import android.widget.LinearLayout
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView

/** SwitchRunnable's be-located kind: 11, a new shared code refreshes the paste view or opens the invite-code dialog. */
class SwitchRunnableBeLocated(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val fragment = target as BeLocatedFragment
                val u = BeLocatedFragment.isAutoPasteShowing
                val m = fragment.binding.mapView as LinearLayout
                // While mapView is visible, the paste view is refreshed from the clipboard;
                // otherwise it navigates to invite-code entry with an empty code.
                if (m.visibility == View.VISIBLE) {
                    (fragment.binding.pasteView as PasteInviteCodeView).updateFromClipboard(false)
                } else {
                    fragment.navigateToInviteCode("", false)
                }
            }
        }
    }
}
