/*
 * Opens a PhotoDialog wired to a new PhotoPicker and relays the picker's outcome to listener. A
 * selected image path goes to onPickFinish and a dismissal goes to onCancel. If listener is still
 * null when either happens, the outcome is dropped.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import dialogs.PhotoDialog
import fenrato.locationtracker.gpstracker.familylocator.utils.PhotoDialogListener
import fenrato.locationtracker.gpstracker.familylocator.utils.PhotoPicker

/** Lets the user take or choose a photo for the avatar; closing without a choice cancels. */
class AvatarPickerDialog(private val activity: FragmentActivity, val username: String) {
    var listener: IconPickListener? = null

    fun show() {
        // A fresh picker on each show call, so results from earlier shows stay with their own
        // pickers.
        val picker = PhotoPicker(activity)
        picker.listener = object : PhotoPicker.Listener {
            override fun onStart() {}
            override fun onImageSelected(imagePath: String) { listener?.onPickFinish(imagePath) }
            override fun dismiss() { listener?.onCancel() }
        }
        PhotoDialog(activity, PhotoDialogListener(picker)).show()
    }

    interface IconPickListener {
        fun onPickFinish(data: String)
        fun onCancel()
    }
}
