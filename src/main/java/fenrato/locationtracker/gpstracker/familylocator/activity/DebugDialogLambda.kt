package fenrato.locationtracker.gpstracker.familylocator.activity

import android.widget.TextView
import app.dialog.WaitingConnectDialog

internal class DebugDialogLambda(
  private val activity: DebugActivity,
) : (TextView) -> Unit {
  override fun invoke(it: TextView) {
    WaitingConnectDialog(activity, true).showDialog()
  }
}
