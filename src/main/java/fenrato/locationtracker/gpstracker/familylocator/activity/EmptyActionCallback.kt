package fenrato.locationtracker.gpstracker.familylocator.activity

import app.dialog.Android12PermissionDialog

class EmptyActionCallback : Android12PermissionDialog.DialogCallback {
    override fun onResult() = Unit
}
