package androidx.appcompat.widget

import fenrato.locationtracker.gpstracker.familylocator.fragment.BeLocatedFragment
import fenrato.locationtracker.gpstracker.familylocator.fragment.ShowGroupLambda

/** The app's merged Runnable lambda (target, kind); 8: the be-located list guide, over the list, whose dismissal shows the tips. */
class u1_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val fragment = target as BeLocatedFragment
                if (!fragment.isVisible) return
                BeLocatedFragment.isAutoPasteShowing = true
                fragment.sheetHelper.showGuide(fragment.binding.listView.getChildAt(0) ?: fragment.binding.listView, ShowGroupLambda(fragment))
            }
        }
    }
}
