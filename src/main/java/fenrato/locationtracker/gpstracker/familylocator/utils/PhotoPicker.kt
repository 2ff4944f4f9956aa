/*
 * Launches camera capture or gallery selection from an Activity and delivers a chosen image path
 * to its Listener on the main thread. Both launchers set helper as DismissListener.current before
 * calling startActivityForResult, and the Handler turns messages with what 101 into
 * onImageSelected. Camera output is written to a FileProvider URI in a directory under
 * device-protected storage. The activity is nullable and its owner clears it, so each entry point
 * returns early or returns null once it is gone.
 */
package fenrato.locationtracker.gpstracker.familylocator.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.activity.m_2
import androidx.core.content.FileProvider
import app.dao.AppConstants
import app.location.DismissListener
import java.io.File

class PhotoPicker(var activity: Activity?) {

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages with any other code, or whose obj is not a String, are dropped.
            if (msg.what == 101) {
                val obj = msg.obj
                if (obj is String) {
                    listener?.onImageSelected(obj)
                }
            }
        }
    }

    val helper: DismissListener

    @JvmField var listener: Listener? = null

    init {
        this.helper = DismissListener(this)
    }

    val imageUri: Uri?
        get() {
            if (activity == null) return null

            val cachePath = getCacheDirPath()
            val file = File(cachePath, m_2.x("","").apply{})
            // The authority comes from AppConstants.pendingValue, which the MyTakePhotoHelper
            // constructor sets, so that constructor must run first.
            return FileProvider.getUriForFile(activity!!, AppConstants.pendingValue, file)
        }

    fun getCacheDirPath(): String? {
        val activity = activity ?: return null

        var context: Context = activity
        // On API 24 and later, files go to device-protected storage, which can be read before the
        // user unlocks the device, and the switch is skipped when the activity already uses that
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !activity.isDeviceProtectedStorage) {
            context = activity.createDeviceProtectedStorageContext()
        }

        val faceDir = File(
            context.filesDir.absolutePath + m_2.x("","")
        )
        // The result of mkdirs is ignored and the call is repeated once if the path is still not a
        // directory, and the path is returned either way.
        if (!faceDir.exists()) {
            faceDir.mkdirs()
            if (!faceDir.isDirectory) {
                faceDir.mkdirs()
            }
        }
        return faceDir.absolutePath
    }

    fun openCamera() {
        if (activity == null) return

        try {
            val intent = Intent(m_2.x("", ""))
            // If no app can handle the intent, nothing is launched and no error is shown.
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                m_2.x("", "")
                intent.putExtra(m_2.x("", ""), imageUri)
                DismissListener.current = helper
                // Request code 2002 here and 2001 in openGallery let the result handling tell the
                // two sources apart.
                activity!!.startActivityForResult(intent, 2002)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(m_2.x("","").apply{}, e.toString())
        }
    }

    fun openGallery() {
        if (activity == null) return

        try {
            val intent = Intent(m_2.x("", ""))
            intent.type = m_2.x("","").apply{}
            DismissListener.current = helper
            activity!!.startActivityForResult(intent, 2001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface Listener {
        fun onStart()
        fun onImageSelected(imagePath: String)
        fun dismiss()
    }
}
