/*
 * Builds a feedback message from the app version, device model, OS release, screen size, locale
 * and time zone, and launches it as an intent for result under the caller's request code. The log
 * file from LogUtils is attached as a content URI when it has data, so the call must run in a
 * coroutine. The first attempt may target a package chosen through PackageChecker2. If no activity
 * handles it, a second intent without a package is tried, and a second failure is only printed.
 */
package app.location

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import bd.ViewModelDelegates
import fenrato.locationtracker.gpstracker.familylocator.R
import java.util.TimeZone
import config.ConfigKeys
import fenrato.locationtracker.gpstracker.familylocator.ad.safe.AppOpenBackAdManager

class FeedbackSender(private val logUtils: LogUtils) {

    private val feedbackEmail = androidx.activity.m_2.x("NW8uYU1vB2ZQZT5iGWNSQCVtMmk_LghvbQ==", "y0uO9oDb")

    suspend fun sendFeedback(activity: FragmentActivity, code: Int, title: String) {
        val pInfo: String
        // The version name gets a "v" prefix. On NameNotFoundException it becomes an empty string
        // so the message can still be built.
        pInfo = try {
            "v" + activity.packageManager.getPackageInfo(
                activity.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        val list = ArrayList<Uri>()
        val logFile = logUtils.getLogFile()
        // The log is attached only when the file exists and is non-empty. Otherwise the list stays
        // empty, and the empty list is still put on the intent.
        if (logFile.exists() && logFile.length() > 0) {
            // The authority is the package name plus a fixed suffix and has to match a configured
            // FileProvider. If it does not, getUriForFile throws IllegalArgumentException, and
            // nothing here catches it.
            val uriForFile = FileProvider.getUriForFile(
                activity,
                activity.packageName + androidx.activity.m_2.x("d2YkbFxwB29DaT5lcg==", "WSX3gIww"), logFile
            )
            list.add(uriForFile)
        }
        // The title is reported before any intent is launched, so the report is sent even when no
        // activity can handle the feedback.
        ViewModelDelegates.firebaseReport(
            activity,
            "auto_analytics",
            "feed_back",
            title
        )
        // The body is the title, a blank line, the device-info label, then each value after its
        // own separator in this fixed order.
        val sb = StringBuffer()
        sb.append(title)
        sb.append("\n\n")
        sb.append(activity.getString(R.string.device_info))
        sb.append(androidx.activity.m_2.x("cUE9cCA=", "4x0il7ME") + pInfo)
        sb.append(androidx.activity.m_2.x("dSAAb11lGSA=", "5JeBP9mI") + Build.MODEL)
        sb.append(androidx.activity.m_2.x("dSACUxl2", "5a54vrat") + Build.VERSION.RELEASE)
        sb.append(androidx.activity.m_2.x("dSAeY0tlEG4g", "zvRLRnQS"))
        // A screen 1080 pixels wide and 2400 high appends "1080x2400".
        sb.append(activity.resources.displayMetrics.widthPixels.toString() + "x" + activity.resources.displayMetrics.heightPixels.toString())
        sb.append(androidx.activity.m_2.x("dSA=", "CdQ8Xoj0"))
        sb.append(ConfigKeys.appLocale.getLanguage() + androidx.activity.m_2.x("dl8g", "ZeicgetG") + ConfigKeys.appLocale.getCountry())
        sb.append(androidx.activity.m_2.x("aCA=", "ldDLQkB7"))
        // The short display name of the default time zone, without daylight time.
        sb.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
        sb.append(androidx.activity.m_2.x("KQ==", "TJCAjPcj"))
        val content = sb.toString()
        println(content)
        // The app name is substituted into the feedback_title format string.
        val feedBackTitle = String.format(
            activity.getString(R.string.feedback_title),
            activity.getString(R.string.app_name)
        )
        try {
            var i = Intent(androidx.activity.m_2.x("N24lcgdpAC4RbiFlN3RjYS10DW8eLmVFLUQUTWdMPUkGTEU=", "Ag4hcK2i"))
            i.setType(androidx.activity.m_2.x("OHA9bFBjFHRcbzQvF2NNZTYtIHQhZQpt", "SUchCcdJ"))
            i.putExtra(androidx.activity.m_2.x("Vm4WcgVpJi47biNlXXQXZRJ0G2FfRQpBO0w=", "sO7rjBuC"), arrayOf<String>(feedbackEmail))
            i.putExtra(androidx.activity.m_2.x("OG4pclZpES5cbi5lFnQXZTp0IWF9Uz5CPUUZVA==", "wZ5Bti94"), feedBackTitle)
            i.putExtra(androidx.activity.m_2.x("FW4wclhpCC47biNlXXQXZRJ0G2FfVAJYVA==", "3TtT7lck"), content)
            // A package is pinned only when one of the two checks passes. The first check wins if
            // both pass, and with neither the system picks the handler.
            if (PackageChecker2.hasTrackerPackage(activity)) {
                i.setPackage(androidx.activity.m_2.x("AG8aLl5vP2c-ZXlhXWRLbwNkR2dt", "gAcw9Ps7"))
            } else if (PackageChecker2.hasSecondaryPackage(activity)) {
                i.setPackage(androidx.activity.m_2.x("NW8sLgluAHIXaTEuPG0saWw=", "AN6fQhpd"))
            }
            i.putParcelableArrayListExtra(
                androidx.activity.m_2.x("N24lcgdpAC4RbiFlN3RjZTZ0FmFeU2JSLkFN", "YVebketL"),
                list
            )
            // The request code lets the caller match the result in its activity-result handling.
            activity.startActivityForResult(i, code)
        } catch (e1: ActivityNotFoundException) {
            // Retry without a target package
            try {
                e1.printStackTrace()
                // The fallback repeats the same action, type and extras but sets no package, so
                // any matching activity may take it.
                val i = Intent(androidx.activity.m_2.x("Lm4RclhpBi47biNlXXQXYQl0AG8fLhRFPEQZTWFMA0kfTEU=", "OdOu7bVm"))
                i.setType(androidx.activity.m_2.x("D3AXbAxjEHQ7bzkvXGNNZR4tGnQDZSZt", "gJngeqNy"))
                i.putExtra(
                    androidx.activity.m_2.x("JG4xcl1pHi47biNlXXQXZRJ0G2FfRQpBO0w=", "roEU2zq3"),
                    arrayOf<String>(feedbackEmail)
                )
                i.putExtra(
                    androidx.activity.m_2.x("OG4pclZpES5cbi5lFnQXZTp0IWF9Uz5CK0UoVA==", "akrsllS0"),
                    feedBackTitle
                )
                i.putExtra(androidx.activity.m_2.x("N24lcgdpAC4RbiFlN3RjZTZ0FmFeVHNYVA==", "KnilPOXU"), content)
                i.putParcelableArrayListExtra(
                    androidx.activity.m_2.x("WW40cjtpFS47biNlXXQXZRJ0G2FfUxNSN0FN", "Dx8PTqxd"),
                    list
                )
                activity.startActivityForResult(i, code)
            } catch (e2: ActivityNotFoundException) {
                // A second failure is swallowed, so the caller receives no result for this request
                // code.
                e2.printStackTrace()
            }
        }
        // The flag is set after either attempt, including when both failed.
        AppOpenBackAdManager.skipNextAd = true
    }
}
