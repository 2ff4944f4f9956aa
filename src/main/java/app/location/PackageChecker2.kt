/*
 * Checks whether packages are installed by asking PackageManager for their info. The two fixed
 * package checks both go through isInstalled.
 */
package app.location

import android.content.Context
import android.content.pm.PackageManager

/** Whether the mail apps that the feedback intent prefers are installed. */
object PackageChecker2 {
    @JvmStatic
    fun hasTrackerPackage(context: Context) = isInstalled(context, androidx.activity.m_2.x("AG8aLl5vP2c-ZXlhXWRLbwNkR2dt", "gAcw9Ps7"))

    @JvmStatic
    fun hasSecondaryPackage(context: Context) = isInstalled(context, androidx.activity.m_2.x("NW8sLgluAHIXaTEuPG0saWw=", "AN6fQhpd"))

    @JvmStatic
    fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
