package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.Android12PermissionDialog
import app.dialog.FcmTokenErrorDialog
import kotlinx.coroutines.launch

class DebugClickListener2(
    private val activity: DebugActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> Android12PermissionDialog(activity, false, true).show(EmptyActionCallback())
            1 -> activity.lifecycleScope.launch { activity.runDelayedAction() }
            else ->
                FcmTokenErrorDialog(activity, 0).show(
                    ReturnUnitLambdaA,
                )
        }
    }
}
