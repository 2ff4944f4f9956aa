package fenrato.locationtracker.gpstracker.familylocator.activity

import android.view.View
import app.dialog.FcmTokenErrorDialog

/** Mode 1 previews the token error dialog's third message type; modes 0 and 2 have no action in this source. */
class DebugClickListener(private val activity: DebugActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            1 -> FcmTokenErrorDialog(activity, 2).show(ReturnUnitLambdaA)
            else -> Unit
        }
    }
}
