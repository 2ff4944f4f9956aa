package app.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.m_2
import app.dao.AppPreferences
import logging.DebugLog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager

class ActivityPermissionRequester(val activity: Activity) {
    var callback: ((Boolean) -> Unit)? = null

    fun requestPermission(callback: (Boolean) -> Unit) {
        DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
        this.callback = callback

        if (!AppPreferences.isAutoLogin) {
            callback(true)
            return
        }
        if (isPermissionGranted(activity)) {
            callback(true)
            return
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
            val intent = Intent(m_2.x("", ""))

            val uri = Uri.fromParts(
                m_2.x("", ""),
                m_2.x("", ""),
                null
            )
            intent.setData(uri)
            activity.startActivity(intent)

            // Returning from the external screen must not trigger the app-open ad
            AppOpenBackAdManager.skipNextAd = true
        } else {
            DebugLog.tag(m_2.x("", "")).log(m_2.x("", ""))
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 10005)
        }
    }

    companion object {
        val permission: String = m_2.x("", "")

        fun isPermissionGranted(context: Context): Boolean {
            return Build.VERSION.SDK_INT < 29 ||
                    ContextCompat.checkSelfPermission(
                        context,
                        m_2.x("", "")
                    ) == 0
        }
    }

}
