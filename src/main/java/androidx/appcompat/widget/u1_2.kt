package androidx.appcompat.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.EnterInviteCodeDialog
import fenrato.locationtracker.gpstracker.familylocator.fragment.ShowGroupLambda

/** The app's merged Runnable lambda (target, kind). 8: the be-located list guide, over the list, whose dismissal shows the tips;
 *  9: the invite-code dialog, once laid out, puts the focus and the keyboard on its code input. */
class u1_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val fragment = target as BeLocatedFragment
                if (!fragment.isVisible) return
                BeLocatedFragment.isAutoPasteShowing = true
                fragment.sheetHelper.showGuide(fragment.binding.listView.getChildAt(0) ?: fragment.binding.listView, ShowGroupLambda(fragment))
            }
            9 -> {
                val dialog = target as EnterInviteCodeDialog
                val input = dialog.binding.codeInput
                if (!dialog.isAdded || input.hasFocus()) return
                input.requestFocus()
                (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
