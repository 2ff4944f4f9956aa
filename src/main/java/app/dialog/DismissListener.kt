/*
 * When the dialog closes, cancels the holder's coroutine scope, stopping its jobs, and only then
 * runs the refresh callback.
 */
package app.dialog

import android.content.DialogInterface
import kotlinx.coroutines.cancel
import fenrato.locationtracker.gpstracker.familylocator.fragment.LocateFragment

class DismissListener (
    val holder: StateHolder,
    val callback: LocateFragment.RefreshAction
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        holder.repository.cancel()
        callback()
    }

}
