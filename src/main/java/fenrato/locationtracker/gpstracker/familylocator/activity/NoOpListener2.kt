/*
 * Supplies a PermissionDialogLt29 dismiss callback whose onAction does nothing.
 */
package fenrato.locationtracker.gpstracker.familylocator.activity

import app.dialog.PermissionDialogLt29

class NoOpListener2 : PermissionDialogLt29.DismissCallback {
    override fun onAction() {
        //do nothing
    }
}
