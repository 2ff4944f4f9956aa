package app.location

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.activity.m_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dao.AppPreferences
import app.dialog.Android12PermissionDialog
import app.dialog.MapPermissionDialog
import app.dialog.PermissionDialogA12
import app.dialog.PermissionDialogLt29
import app.util.LatLngParser
import logging.DebugLog
import fenrato.locationtracker.gpstracker.familylocator.R
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager

class PermissionRequester(
    private val activity: Activity,
    val logger: AppLogger
) {

    var requestPending = false
    private var busy = false
    private val backgroundPermission = m_2.x("", "")

    var onResult: ((Boolean) -> Unit)? = null

    fun requestPermissions(permissions: Array<String>) {
        val needsBg = permissions.contains(backgroundPermission)

        // Android 11+: background location goes straight to the rationale flow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && needsBg) {
            requestWithRationale(permissions)
            return
        }
        val deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }

        val shouldShowRationale = shouldShowRationale(getPermissionsToRequest())
        DebugLog.log( m_2.x("", "")+shouldShowRationale+m_2.x("", "") )

        if (deniedPermissions.isNotEmpty()) {
            val similar= !AppPreferences.instance.verboseFlag
            if(similar){
                requestPending = true
                ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), 10000)
                AppOpenBackAdManager.skipNextAd = true
            }else{
                val isRationaleNeed=needsRationale(
                    deniedPermissions.toTypedArray()
                )
                if(isRationaleNeed && !deniedPermissions.contains(backgroundPermission) ){
                    requestPending = true
                    ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), 10000)
                    AppOpenBackAdManager.skipNextAd = true
                }else{
                    requestWithRationale(deniedPermissions.toTypedArray())
                }
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(activity, backgroundPermission)!=PackageManager.PERMISSION_GRANTED && AppPreferences.instance.isAutoLogin()) {
                requestPermissions(arrayOf(backgroundPermission))
            }else{
                onResult?.invoke(true)
                DebugLog.log( m_2.x("", ""))
            }
        }
        AppPreferences.instance.verboseFlag=true
    }

    private fun needsRationale(permissions: Array<String>): Boolean {
        DebugLog.log( m_2.x("", "")+permissions.toList() + m_2.x("", "") + shouldShowRationale(permissions) )
        val containsBackground = permissions.contains(backgroundPermission)
        val showRationale: Boolean = shouldShowRationale(permissions)
        val flag = AppPreferences.instance.syncFlag
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                showRationale
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                if (!containsBackground) {
                    showRationale
                } else {
                    (flag && !showRationale) || (!flag && showRationale)
                }
            }
            else -> {
                showRationale
            }
        }
    }

    fun hasPermissions(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private fun shouldShowRationale(permissions: Array<String>): Boolean {
        var result = false
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                result = true
            }
        }
        return result
    }

    private fun getPermissionsToRequest(): Array<String> {
        return Build.VERSION.SDK_INT.let {
            when {
                it >= Build.VERSION_CODES.R -> {
                    arrayOf(
                        m_2.x("", ""),
                        m_2.x("", "")
                    )
                }

                it >= Build.VERSION_CODES.Q -> {
                    if (AppPreferences.instance.isAutoLogin()) {
                        arrayOf(
                            m_2.x("", ""),
                            m_2.x("", ""),
                            backgroundPermission
                        )
                    } else {
                        arrayOf(
                            m_2.x("", ""),
                            m_2.x("", "")
                        )
                    }
                }

                else -> {
                    arrayOf(
                        m_2.x("", ""),
                        m_2.x("", "")
                    )
                }
            }
        }
    }

    private fun requestWithRationale(permissions: Array<String>) {
        if (this.busy) return
        this.busy = true

        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                if (AppPreferences.instance.isAutoLogin()) {
                    logger.logVerbose(m_2.x("", ""))
                    if (AppLogger.enabled)logger.logVerbose(m_2.x("", ""))
                    val showRationale = shouldShowRationale(permissions)
                    val permissionDialogLt29 = PermissionDialogLt29(activity, showRationale, false)
                    permissionDialogLt29.show(
                        LogAndNotifyCallback(this,permissions)
                    )
                } else {
                    showRationaleDialog(permissions)
                }
            }

            permissions.contains(backgroundPermission) -> {
                if (AppPreferences.instance.maxItems>=2) {
                    logger.logVerbose(m_2.x("", ""))
                    if (AppLogger.enabled)logger.logVerbose(m_2.x("", ""))
                    val showRationale = shouldShowRationale(permissions)
                    val dialogA12 = PermissionDialogA12(activity, showRationale, false)
                    dialogA12.show(
                        BackgroundRationaleCallback(this,permissions)
                    )
                }
                else {
                    logger.logVerbose(m_2.x("", ""))
                    if (AppLogger.enabled)logger.logVerbose(m_2.x("", ""))
                    val showRationale = shouldShowRationale(permissions)
                    val showA12 = Android12PermissionDialog(activity, showRationale, false)
                    showA12.show(PermissionCallback(this,permissions))
                }

            }

            else -> {
                showRationaleDialog(permissions)
            }
        }
    }

    private fun showRationaleDialog(permissions: Array<String>) {
        logger.logVerbose(m_2.x("", ""))
        if (AppLogger.enabled)logger.logVerbose(m_2.x("", ""))
        val shouldShowRationale = shouldShowRationale(permissions)
        val permissionDialog = MapPermissionDialog(activity, shouldShowRationale).apply {
            listener = (object : MapPermissionDialog.PermissionCallback {
                override fun onConfirm() {
                    logger.logVerbose(m_2.x("", ""))
                    if (AppLogger.enabled)logger.logVerbose(m_2.x("", ""))
                    afterPermissionRequest(this@PermissionRequester,permissions)
                }
            })
        }
        val context = permissionDialog.context
        val dialog = permissionDialog.dialog
        try {
            dialog?.show()
            val window: Window? = dialog?.window
            if (window != null) {
                // Dialog width is the screen width minus the side margins
                var params: WindowManager.LayoutParams? = null
                val attributes = dialog?.window?.attributes
                if (attributes != null) {
                    attributes.width = (LatLngParser.screenWidth(context) - context.resources.getDimension(R.dimen.dp_40)).toInt()
                    params = attributes
                }
                window.attributes = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class PermissionCallbackImpl(private val requester: PermissionRequester,private val permissions: Array<String>) :
        Android12PermissionDialog.DialogCallback {
        override fun onResult() {
            afterPermissionRequest(requester,permissions)
        }
    }

    companion object {

        fun afterPermissionRequest(requester: PermissionRequester,permissions: Array<String>) {

            val needsBg = permissions.contains(requester.backgroundPermission)

            requester.busy = false
            val isRationaleNeed = requester.needsRationale(permissions)
            if(isRationaleNeed) {
                requester.requestPending = true
                ActivityCompat.requestPermissions(requester.activity, permissions, 10000)
                AppOpenBackAdManager.skipNextAd = true
            }else{
                if (needsBg) {
                    AppPreferences.instance.themeKey=true
                }else{
                    AppPreferences.instance.localeKey=true
                }
                val intent=Intent(m_2.x("", ""))

                // Convert the string to a Uri
                val uri =
                    Uri.fromParts(
                        m_2.x("", ""),
                        m_2.x("", ""),
                        null
                    )

                // Set the data on the Intent
                intent.data = uri
                requester.activity.startActivity(intent)
                AppOpenBackAdManager.skipNextAd=true
            }

            if(needsBg){
                AppPreferences.instance.secureFlag=true
            }

            AppPreferences.instance.apply {
                maxItems=maxItems+1
            }
        }
    }
}
