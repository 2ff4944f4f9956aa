package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.dialog.Android12PermissionDialog
import app.dialog.FcmTokenErrorDialog
import app.dialog.PermissionDialogA12

class DebugMenuClickListener(
    private val activity: DebugActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> PermissionDialogA12(activity, false, true).show(EmptyCallback())
            1 ->
                FcmTokenErrorDialog(activity, 1).show(
                    ReturnUnitLambdaB,
                )
            else -> Android12PermissionDialog(activity, true, true).show(EmptyActionCallback())
        }
    }
}
