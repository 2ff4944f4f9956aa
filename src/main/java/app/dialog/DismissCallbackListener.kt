/*
 * Adapts a RequestGpsLambda to a dismiss listener, so any way of closing the dialog runs it.
 */
package app.dialog

import android.content.DialogInterface
import fenrato.locationtracker.gpstracker.familylocator.fragment.RequestGpsLambda

class DismissCallbackListener(
    val callback: RequestGpsLambda
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        callback()
    }

}
