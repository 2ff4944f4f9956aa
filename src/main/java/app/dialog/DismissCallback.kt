/*
 * Adapts a lambda to a dialog dismiss listener; every onDismiss runs action once, whatever mode
 * holds.
 */
package app.dialog

import android.content.DialogInterface

class DismissCallback(val action: () -> Unit, val mode : Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(mode){
            0->{
                action.invoke()
            }
            else->{
                action.invoke()
            }
        }
    }
}
