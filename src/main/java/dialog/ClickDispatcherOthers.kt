package dialog

import android.view.View

/** ClickDispatcher's kinds 0, 11 and the rest (22 on), which nothing in the app constructs; out of the build (README). */
class ClickDispatcherOthers(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val pudding = target as com.zcy.pudding.Pudding
                val puddings = com.zcy.pudding.Pudding.c
                pudding.choco.hide(false)
            }
            11 -> {
                val fragment = target as fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment
                val initialValue = fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment.initialValue
                if (fragment.isAdded) {
                    val text = fragment.binding.feedbackEdit.getText()
                    if (text != null && text.toString().length > 0) {
                        coroutine.CoroutineLauncher.launch(app.util.AppHelper.getLifecycleScope(fragment), null, null, fenrato.locationtracker.gpstracker.familylocator.fragment.FeedbackFragment.Submit(fragment, null), 3)
                    }
                }
            }
            else -> {
                val pasteView = target as fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView
                fenrato.locationtracker.gpstracker.familylocator.view.PasteInviteCodeView.onPasteClicked(pasteView)
            }
        }
    }
}
