package locationlist

import android.view.View
import app.util.ViewUtils
import fenrato.locationtracker.gpstracker.familylocator.adapter.GuideLanguageAdapter

/** A tap on a language row: selects it (the first-run list) or saves it (settings), redraws the checks, then onConfirm. */
class GuideLanguageClickListener(private val adapter: GuideLanguageAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.autoSelect) {
            GuideLanguageAdapter.selectedIndex = position
        } else {
            ViewUtils.setLanguageIndex(adapter.activity, position)
        }
        adapter.notifyDataSetChanged()
        adapter.onConfirm()
    }
}
