package app.dialog

import android.widget.LinearLayout
import kotlin.jvm.internal.Lambda
import fenrato.locationtracker.gpstracker.familylocator.activity.NewUserGuideActivity
import fenrato.locationtracker.gpstracker.familylocator.dialog.RateFeedbackDialog

class GuideLaunchStepTwo(val dialog: RateFeedbackDialog) : Lambda<Unit>(1), Function1<LinearLayout, Unit> {

    override fun invoke(layout: LinearLayout) {
        NewUserGuideActivity.Launcher.start(dialog.requireActivity(), false, 2)
    }
}
