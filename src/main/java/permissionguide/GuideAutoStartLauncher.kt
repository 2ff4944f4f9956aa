/*
 * Runs the wrapped MainActivityObserverLambda and takes the Boolean it hands back. It stores that
 * value in GuidePrefs.exerciseChecked and makes the dialog's exercise views match it. Then it lets
 * dismissIfComplete close the dialog if every step is finished.
 */
package permissionguide

import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.activity.MainActivityObserverLambda

class GuideAutoStartLauncher(private val launcher: MainActivityObserverLambda, private val guideDialog: GuideDialog) : Function0<Unit> {
    override fun invoke() {
        launcher.invoke {
            GuidePrefs.exerciseChecked = it
            if (it) {
                guideDialog.exerciseCheckedView.visibility = View.VISIBLE
                guideDialog.exerciseView.visibility = View.GONE
            } else {
                guideDialog.exerciseView.visibility = View.VISIBLE
                guideDialog.exerciseCheckedView.visibility = View.GONE
            }
            guideDialog.dismissIfComplete()
        }
    }
}
