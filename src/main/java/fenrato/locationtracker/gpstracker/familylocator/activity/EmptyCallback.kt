/*
 * Supplies a PermissionDialogA12 dismiss callback whose onAction ignores the action.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.dialog.PermissionDialogA12

class EmptyCallback : PermissionDialogA12.DismissCallback {
    override fun onAction() {
        //do nothing
    }

}
