package app.location

import android.app.Activity
import android.content.Intent
import fenrato.locationtracker.gpstracker.familylocator.utils.PhotoPicker
import java.io.File

/** Held by a PhotoPicker; hands the camera's or the gallery's result back to the picker it belongs to. */
class DismissListener(val picker: PhotoPicker) {

    /**
     * Copies the picked image (the gallery's uri, else the camera's [PhotoPicker.imageUri]) into the cache and posts its
     * path (message 101); a cancelled pick reaches the picker's listener as its dismiss.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = picker.activity ?: return
        if (requestCode != 2001 && requestCode != 2002) return
        if (resultCode != Activity.RESULT_OK) { picker.listener?.dismiss(); return }
        val uri = (if (requestCode == 2001) data?.data else picker.imageUri) ?: return
        val file = File(picker.getCacheDirPath(), "picked_${System.currentTimeMillis()}.jpg")
        try {
            activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        picker.handler.obtainMessage(101, file.absolutePath).sendToTarget()
    }

    companion object {
        /** The picker that last opened the camera or the gallery; its activity's result goes to it. */
        @JvmField
        var current: DismissListener? = null
    }
}
