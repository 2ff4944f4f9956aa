package app.dialog

import androidx.activity.m_2
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Lambda
import permissionguide.GuideAutoStartLauncher
import permissionguide.GuideDialog
import permissionguide2.PermissionGuideManager
import fenrato.locationtracker.gpstracker.familylocator.activity.ClearMainActivityLambda
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivity
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivityObserverLambda
import fenrato.locationtracker.gpstracker.familylocator.dialog.RateFeedbackDialog

class MainActivityRateSetup(val dialog: RateFeedbackDialog) : Lambda<Unit>(1), Function1<AppCompatTextView, Unit> {
    override fun invoke(appCompatTextView: AppCompatTextView) {
        val activity = dialog.requireActivity()
        if (activity is MainActivity) {
            activity.run {
                // lateinit property; fails if it has not been set yet
                permissionGuideHelper
                val observer = MainActivityObserverLambda(this)
                val clearAction = ClearMainActivityLambda(this)
                m_2.x("", "")
                m_2.x("", "")
                m_2.x("", "")
                val guideDialog = GuideDialog(this, clearAction)
                val guide = GuideAutoStartLauncher(observer, guideDialog)
                m_2.x("", "")
                guideDialog.dismissCallback = guide

                PermissionGuideManager.getInstance().showGuideDialog(this, guideDialog)
                this.adDialog = guideDialog
            }
        }

    }


}
