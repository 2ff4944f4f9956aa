package app.location

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import org.json.JSONObject
import app.util.LatLngParser
import locale.PrefHelper
import logging.DebugLog
import ratedialog.RateDialog
import ratelistener.RateCallback
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager
import fenrato.locationtracker.gpstracker.familylocator.utils.RateFrom
import androidx.activity.m_2
import androidx.navigation.fragment.f_2

class AppRateManager(
    private val activity: Activity,
    private val logger: AppLogger
) {
    var isRating = false

    var onCloseCallback: (() -> Unit)? = null

    fun requestRate(rateFrom: RateFrom,listener: (() -> Unit)?): Boolean {
        var b = true
        val currentDateTime = PrefHelper.getLocalConfig(activity)
        if (currentDateTime != "") {
            try {
                val jsonObject = JSONObject(currentDateTime)
                if (jsonObject.has(m_2.x("", "")) && jsonObject.getInt(
                        m_2.x("", "")
                    ) != 1
                ) {
                    b = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (b) {
            DebugLog.entry(m_2.x("", "")).write(
                m_2.x("", "") + rateFrom
            )
        } else {
            return false
        }

        val logger = logger
        return when (rateFrom) {
            RateFrom.OPEN_APP  -> {
                val sharePrefs = PrefsStore2.instance
                val retryCount = sharePrefs.retryCount + 1
                sharePrefs.retryCount=retryCount
                val predefinedValues = intArrayOf(3, 5, 10)
                val currentDayCount = sharePrefs.retryCount
                val isPredefinedValue = predefinedValues.indexOfFirst { it == currentDayCount }
                if (isPredefinedValue >= 0) {
                    logger.logSession()
                    showRateDialog(false,listener)
                } else {
                    false
                }
            }
            RateFrom.CLOSE_PROFILE_DIALOG -> {
                logger.logSession()
                showRateDialog(false,listener)
            }

            RateFrom.ME -> {
                showRateDialog(true,listener)
            }
            RateFrom.TEST -> {
                showRateDialog(true,listener)
            }
            RateFrom.ADD_LOCATED -> {
                logger.logSession()
                showRateDialog(false,listener)
            }
            RateFrom.ADD_BE_LOCATED -> {
                logger.logSession()
                showRateDialog(false,listener)
            }
            RateFrom.BACK_EXIT -> {
                logger.logSession()
                showRateDialog(false,listener)
            }
            RateFrom.BACK_FROM_DETAIL  -> {
                val currentTime = System.currentTimeMillis()
                val sharePrefs = PrefsStore2.instance
                val firstLaunchTime = sharePrefs.firstLaunchTimePref

                val currentDate = f_2.v(currentTime)
                val firstLaunchDate = f_2.v(firstLaunchTime)
                if (currentDate != firstLaunchDate) {
                    logger.logSession()
                    sharePrefs.firstLaunchTimePref=System.currentTimeMillis()
                    showRateDialog(false,listener)
                } else {
                    false
                }
            }
        }
    }

    fun showRateDialog(showAfterLaunch: Boolean,x_listener: (() -> Unit)?): Boolean {

        if (!showAfterLaunch && PrefsStore2.instance.retryCount >= 100) {
            DebugLog.entry(m_2.x("", "")).write(m_2.x("", ""))
            return false
        }

        var completed=false

        val rateCallback = object : RateCallback {

            override fun onCancel() {
                isRating = false
            }

            override fun onFeedback(rating: String, feedback: String) {
                LatLngParser.logEvent(activity,"AppRate_new","$rating-$feedback")
            }

            override fun onGoToStore() {
                val playStoreUrl = m_2.x("", "")
                try {
                    val intent = Intent(m_2.x("", ""))
                    intent.data = Uri.parse(playStoreUrl)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if(PackageChecker.isTargetInstalled(activity)){
                        intent.setPackage(PackageChecker.TARGET_PACKAGE)
                    }
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                val prefs=PrefsStore2.instance
                prefs.retryCount=100
                AppOpenBackAdManager.skipNextAd=true
            }

            override fun onDismiss() {
                if(!completed) {
                    x_listener?.invoke()
                }
                onCloseCallback?.invoke()
                isRating = false
            }

            override fun onSuccess() {
                completed = true
                try {
                    DebugLog.entry(m_2.x("", "")).write(
                        m_2.x("", "")+onRateSuccess
                    )
                    onRateSuccess?.invoke()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }

        var shown = false
        try{
            val rateDialog = RateDialog(activity)
            rateDialog.config.enabled = true
            rateDialog.show(activity,rateCallback)
            shown = true
            DebugLog.entry(m_2.x("", "")).write(
                m_2.x("", "")
            )
            PrefsStore2.instance.lastRequestTimePref=System.currentTimeMillis()
        }catch (e: Exception){
            DebugLog.entry(m_2.x("", "")).write(m_2.x("", "")+e)
            e.printStackTrace()
            if (!shown) {
                try {
                    val rateDialog = RateDialog(activity)
                    rateDialog.config.enabled = true
                    rateDialog.show(activity, rateCallback)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }

        isRating = true
        return true
    }

    companion object {
        var onRateSuccess:(() -> Unit)? = null
        var onRateDismissed:(() -> Unit)? = null
        var rateDialogShown = false
    }
}
