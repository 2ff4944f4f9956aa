package app.dialog

import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda
import fenrato.locationtracker.gpstracker.familylocator.dialog.RateFeedbackDialog
import ui.binding.ProfileBinding

class ExpandArrowToggle(
    val views: ProfileBinding,
    val dialog: RateFeedbackDialog
) : Lambda<Unit>(1), Function1<LinearLayout, Unit> {
    override fun invoke(layout: LinearLayout) {
        views.subtitleTv.visibility =
            if (views.subtitleTv.visibility != View.GONE) View.GONE else View.VISIBLE
        if (views.subtitleTv.visibility == View.GONE) {
            views.backImageView.rotation = dialog.getArrowRotation()
        } else {
            views.backImageView.rotation = 180f
        }
    }
}
