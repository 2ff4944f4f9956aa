/*
 * Builds a dialog from dialog_photo whose two options each call the listener and then dismiss, and
 * maps the dialog's show and dismiss events onto the listener.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import fenrato.locationtracker.gpstracker.familylocator.R

/** Offers the camera or the gallery; dismissing without a choice reaches the listener's dismiss. */
class PhotoDialog(activity: Activity, var listener: Listener?) : Dialog(activity) {
    init {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null, false)
        setContentView(root)
        // dismiss follows onCameraClick, so the listener's dismiss also runs after every choice,
        // not only when the dialog is cancelled.
        root.findViewById<View>(R.id.cameraTv).setOnClickListener { listener?.onCameraClick(this); dismiss() }
        root.findViewById<View>(R.id.galleryTv).setOnClickListener { listener?.onGalleryClick(this); dismiss() }
        setOnShowListener { listener?.onStart() }
        // listener is read when each event fires, so reassigning it later takes effect; a null
        // listener skips the calls.
        setOnDismissListener { listener?.dismiss() }
    }

    interface Listener {
        fun onStart()
        fun onCameraClick(dialog: PhotoDialog)
        fun onGalleryClick(dialog: PhotoDialog)
        fun dismiss()
    }
}
