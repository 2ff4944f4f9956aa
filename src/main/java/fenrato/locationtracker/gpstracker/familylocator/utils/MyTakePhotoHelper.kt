/*
 * Lets an Activity pick a photo from the camera or the gallery, crop it square with UCrop, and
 * hand a file path back through resultCallback. pickImage creates a PhotoPicker lazily, attaches a
 * listener to it and shows PhotoDialog, whose PhotoDialogListener routes the camera or gallery
 * click to the picker. As a lifecycle observer, it detaches the picker's activity, listener and
 * pending Handler messages on ON_DESTROY, so no selection reaches a destroyed activity.
 */
package fenrato.locationtracker.gpstracker.familylocator.utils

import android.app.Activity
import android.net.Uri
import androidx.activity.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.yalantis.ucrop.UCrop
import app.dao.AppConstants
import dialogs.PhotoDialog
import geo.LatLngParser
import java.io.File

class MyTakePhotoHelper(private val activity: Activity) : LifecycleEventObserver {

    private var picker: PhotoPicker? = null
    var resultCallback: ((String) -> Unit)? = null

    init {
        try {
            val packageName: String = activity.applicationInfo.packageName
             // The package name plus AppConstants.stringKey becomes the authority that
             // PhotoPicker.imageUri passes to FileProvider.getUriForFile, which throws if no
             // matching provider is declared.
             AppConstants.pendingValue = packageName +  AppConstants.stringKey


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        m_2.x("", "")
        m_2.x("", "")
        when (event) {

            Lifecycle.Event.ON_DESTROY -> {
                // The local copy lets the nullable var be smart-cast.
                val p = picker
                if (p != null) {
                    p.activity = null
                    p.listener = null
                    // A null token removes every pending message, including a queued image
                    // selection.
                    p.handler.removeCallbacksAndMessages(null)
                }
            }
            else -> {}
        }
    }

    fun pickImage(callback: (String) -> Unit) {
        // Each call replaces the previous callback, so only the latest caller gets a result.
        resultCallback = callback

        if (picker == null) {
            picker = PhotoPicker(activity)
        }

        val activity = activity

        LatLngParser.prepare(activity)

        // The picker was assigned just above, so this return only satisfies nullability.
        val currentPicker = picker ?: return

        val listener = object : PhotoPicker.Listener {
            override fun onStart() {}
            override fun dismiss() {}

            override fun onImageSelected(imagePath: String) {
                m_2.x("", "")

                val outputPath = getImagePath(this@MyTakePhotoHelper)
                // The path is null when the picker no longer holds an activity.
                if (outputPath.isNullOrEmpty()) return

                val sourceUri = Uri.fromFile(File(imagePath))
                // getImagePath is called again here and resolves the same file as outputPath while
                // the activity is unchanged.
                val destUri = Uri.fromFile(File(getImagePath(this@MyTakePhotoHelper)))

                UCrop.of(sourceUri, destUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(500, 500)
                    .start(this@MyTakePhotoHelper.activity)
                // The callback runs as soon as UCrop is launched, before its result comes back,
                // and receives the destination path.
                resultCallback?.invoke(outputPath)
            }



        }

        // The dialog is shown only while the picker still holds a live activity, so after
        // ON_DESTROY clears it, nothing happens.
        currentPicker.activity?.let {
            if (!it.isDestroyed) {
                currentPicker.listener = listener
                PhotoDialog(it, PhotoDialogListener(currentPicker)).show()
            }
        }
    }

    companion object {
        /**
         * Builds a fixed file name inside the picker's cache directory, or returns null when the
         * picker or its activity is gone.
         */
        private fun getImagePath(helper: MyTakePhotoHelper): String? {
            helper.picker?.getCacheDirPath()?.let {
                return File(it, m_2.x("","")).absolutePath
            }
            return null
        }
    }
}
