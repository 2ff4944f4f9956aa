package app.dialog

import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda
import fenrato.locationtracker.gpstracker.familylocator.dialog.RateFeedbackDialog
import ui.binding.ProfileBinding

class CollapseArrowToggle(
    val views: ProfileBinding,
    val dialog: RateFeedbackDialog
) : Lambda<Unit>(1), Function1<LinearLayout, Unit> {
    override fun invoke(layout: LinearLayout) {
        views.titleTv.visibility =
            if (views.titleTv.visibility != View.GONE) View.GONE else View.VISIBLE
        if (views.titleTv.visibility == View.GONE) {
            views.imageView.rotation = dialog.getArrowRotation()
        } else {
            views.imageView.rotation = 180f
        }
    }

}
