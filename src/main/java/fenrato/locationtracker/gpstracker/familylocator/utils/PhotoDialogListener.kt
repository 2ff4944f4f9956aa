/*
 * Bridges PhotoDialog events to a PhotoPicker: start and dismiss go to the picker's listener,
 * while a camera or gallery click detaches the dialog's listener, opens the chosen source and sets
 * AppOpenBackAdManager.skipNextAd for the return to the app.
 */
package fenrato.locationtracker.gpstracker.familylocator.utils

import dialogs.PhotoDialog
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager

class PhotoDialogListener(private val picker: PhotoPicker) : PhotoDialog.Listener {

    override fun onStart() {
        picker.listener?.onStart()
    }

    override fun onCameraClick(dialog: PhotoDialog) {
        dialog.listener = null
        picker.openCamera()
        AppOpenBackAdManager.skipNextAd = true
    }

    override fun onGalleryClick(dialog: PhotoDialog) {
        dialog.listener = null
        picker.openGallery()
        AppOpenBackAdManager.skipNextAd = true
    }

    override fun dismiss() {
        picker.listener?.dismiss()
    }
}
